package app.ui.profile;

/**
 * Coroutine body that refreshes the following feed only when the profile shown is the user's own;
 * otherwise it does nothing.
 */
public final class ToggleEffectLambda extends H6.j_2 implements kotlin.jvm.functions.Function2 {
    public final app.feed2.FeedViewModel $feedViewModel;
    public final boolean $isOwnProfile;

    public ToggleEffectLambda(boolean isOwnProfile, app.feed2.FeedViewModel feedViewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        $isOwnProfile = isOwnProfile;
        $feedViewModel = feedViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each run gets a fresh instance carrying the same captured values.
        return new ToggleEffectLambda(this.$isOwnProfile, this.$feedViewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ToggleEffectLambda) create((kotlinx.coroutines.B_2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G6.a_2 coroutineSuspended = G6.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.G(obj);
        if (this.$isOwnProfile) {
            this.$feedViewModel.refreshFollowingFeed();
        }
        return kotlin.Unit.INSTANCE;
    }
}

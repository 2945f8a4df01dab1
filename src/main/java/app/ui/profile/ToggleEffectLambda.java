package app.ui.profile;

/**
 * Coroutine body that refreshes the following feed only when the profile shown is the user's own;
 * otherwise it does nothing.
 */
public final class ToggleEffectLambda extends H6.j_2 implements O6.e_2 {
    public final app.feed2.FeedViewModel $feedViewModel;
    public final boolean $isOwnProfile;

    public ToggleEffectLambda(boolean isOwnProfile, app.feed2.FeedViewModel feedViewModel, F6.d_2 completion) {
        super(2, completion);
        $isOwnProfile = isOwnProfile;
        $feedViewModel = feedViewModel;
    }

    @Override
    public final F6.d_2 create(Object value, F6.d_2 completion) {
        // Each run gets a fresh instance carrying the same captured values.
        return new ToggleEffectLambda(this.$isOwnProfile, this.$feedViewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ToggleEffectLambda) create((kotlinx.coroutines.B_2) p1, (F6.d_2) p2)).invokeSuspend(B6.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G6.a_2 coroutineSuspended = G6.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.G(obj);
        if (this.$isOwnProfile) {
            this.$feedViewModel.refreshFollowingFeed();
        }
        return B6.p_2.a;
    }
}

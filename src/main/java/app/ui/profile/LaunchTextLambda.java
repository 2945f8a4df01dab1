package app.ui.profile;

import app.feed2.ViewedProfileLoader;

/**
 * Coroutine body that starts loading another user's profile; for the own profile or a null profile
 * string it does nothing.
 */
public final class LaunchTextLambda extends H6.j_2 implements kotlin.jvm.functions.Function2 {
    public final boolean $isOwnProfile;
    public final String $userProfile;
    public final app.feed2.FeedViewModel $feedViewModel;

    public LaunchTextLambda(boolean isOwnProfile, String str, app.feed2.FeedViewModel feedViewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        $isOwnProfile = isOwnProfile;
        $userProfile = str;
        $feedViewModel = feedViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LaunchTextLambda(this.$isOwnProfile, this.$userProfile, this.$feedViewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LaunchTextLambda) create((kotlinx.coroutines.B_2) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G6.a_2 coroutineSuspended = G6.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.G(obj);
        // The own profile returns first, even when a profile string is present.
        if (this.$isOwnProfile) {
            return kotlin.Unit.INSTANCE;
        }
        String str = this.$userProfile;
        if (str != null) {
            app.feed2.FeedViewModel feedViewModel = this.$feedViewModel;
            Y1.a_2 viewModelScope = U1.S.h(feedViewModel);
            d7.e_2 dispatcher = kotlinx.coroutines.L_2.a;
            // Only this non-null branch hands work on; the string is passed as given, without
            // trimming or checks.
            ViewedProfileLoader profileLoader = new ViewedProfileLoader(null, feedViewModel, str);
            kotlinx.coroutines.D_2.v(viewModelScope, d7.d_2.b, profileLoader, 2);
        }
        return kotlin.Unit.INSTANCE;
    }
}

package app.ui.profile;

import app.feed2.ViewedProfileLoaderKt;

/**
 * Coroutine body that starts loading another user's profile; for the own profile or a null profile
 * string it does nothing.
 */
public final class LaunchTextLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
        return ((LaunchTextLambda) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The own profile returns first, even when a profile string is present.
        if (this.$isOwnProfile) {
            return kotlin.Unit.INSTANCE;
        }
        String str = this.$userProfile;
        if (str != null) {
            app.feed2.FeedViewModel feedViewModel = this.$feedViewModel;
            kotlinx.coroutines.CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(feedViewModel);
            // Only this non-null branch hands work on; the string is passed as given, without
            // trimming or checks.
            ViewedProfileLoaderKt.loadViewedProfile(feedViewModel, viewModelScope, str);
        }
        return kotlin.Unit.INSTANCE;
    }
}

package app.ui.profile;

import app.feed2.ViewedProfileLoaderKt;

/**
 * Coroutine body that starts loading another user's profile; for the own profile or a null user
 * id it does nothing.
 */
public final class LoadViewedProfileEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean isOwnProfile;
    public final String userId;
    public final app.feed2.FeedViewModel feedViewModel;

    public LoadViewedProfileEffect(boolean isOwnProfile, String userId, app.feed2.FeedViewModel feedViewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.isOwnProfile = isOwnProfile;
        this.userId = userId;
        this.feedViewModel = feedViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LoadViewedProfileEffect(this.isOwnProfile, this.userId, this.feedViewModel, completion);
    }

    @Override
    public final Object invoke(Object scopeObj, Object continuationObj) {
        return ((LoadViewedProfileEffect) create((kotlinx.coroutines.CoroutineScope) scopeObj, (kotlin.coroutines.Continuation) continuationObj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The own profile returns first, even when a user id is present.
        if (this.isOwnProfile) {
            return kotlin.Unit.INSTANCE;
        }
        String userId = this.userId;
        if (userId != null) {
            app.feed2.FeedViewModel feedViewModel = this.feedViewModel;
            kotlinx.coroutines.CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(feedViewModel);
            // Only this non-null branch hands work on; the id is passed as given, without
            // trimming or checks.
            ViewedProfileLoaderKt.loadViewedProfile(feedViewModel, viewModelScope, userId);
        }
        return kotlin.Unit.INSTANCE;
    }
}

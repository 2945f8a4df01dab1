/*
 * Coroutine body that asks the feed view model to refresh the following feed, but only when the
 * own profile is shown; on another user's profile it does nothing. create rebuilds it with the
 * same two captured values for a new continuation, and invoke runs that copy at once.
 */
package app.ui.profile;

public final class RefreshFollowingFeedEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final app.feed2.FeedViewModel feedViewModel;
    public final boolean isOwnProfile;

    public RefreshFollowingFeedEffect(boolean isOwnProfile, app.feed2.FeedViewModel feedViewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.isOwnProfile = isOwnProfile;
        this.feedViewModel = feedViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new RefreshFollowingFeedEffect(this.isOwnProfile, this.feedViewModel, completion);
    }

    @Override
    public final Object invoke(Object scopeObj, Object continuationObj) {
        return ((RefreshFollowingFeedEffect) create((kotlinx.coroutines.CoroutineScope) scopeObj, (kotlin.coroutines.Continuation) continuationObj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so no refresh is requested in that case.
        kotlin.ResultKt.throwOnFailure(result);
        if (this.isOwnProfile) {
            this.feedViewModel.refreshFollowingFeed();
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Coroutine body that runs when another user's profile is shown. It sets followingState to whether
 * the following list of the user in currentUserState contains that profile's uid. create copies
 * the four captured values into a fresh instance bound to the new continuation, and invoke runs
 * that copy's invokeSuspend at once. No suspension point is reached, so the body finishes in one
 * call.
 */
package app.ui.profile;

import androidx.compose.runtime.State;

import com.talvatro.app.data.UserProfile;

import java.util.List;

public final class FollowingCheckLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState followingState;
    public final boolean isOwnProfile;
    public final UserProfile viewedProfile;
    public final State currentUserState;

    public FollowingCheckLambda(boolean isOwnProfile, UserProfile viewedProfile, State currentUserState, androidx.compose.runtime.MutableState followingState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.isOwnProfile = isOwnProfile;
        this.viewedProfile = viewedProfile;
        this.currentUserState = currentUserState;
        this.followingState = followingState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new FollowingCheckLambda(this.isOwnProfile, this.viewedProfile, this.currentUserState, this.followingState, completion);
    }

    @Override
    public final Object invoke(Object scopeObj, Object continuationObj) {
        return ((FollowingCheckLambda) create((kotlinx.coroutines.CoroutineScope) scopeObj, (kotlin.coroutines.Continuation) continuationObj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, before any state is read.
        kotlin.ResultKt.throwOnFailure(result);
        if (this.isOwnProfile) {
            return kotlin.Unit.INSTANCE;
        }
        // A null viewed profile leaves the state as it was, while a missing current user sets it
        // to false.
        UserProfile viewedUser = this.viewedProfile;
        if (viewedUser != null) {
            UserProfile currentUser = (UserProfile) this.currentUserState.getValue();
            boolean isFollowing = false;
            if (currentUser != null) {
                List<String> following = currentUser.getFollowing();
                if (following != null) {
                    isFollowing = following.contains(viewedUser.getUid());
                }
            }
            // For example, following ["a", "b"] with viewed uid "b" sets true; a null following
            // list sets false.
            this.followingState.setValue(isFollowing);
        }
        return kotlin.Unit.INSTANCE;
    }
}

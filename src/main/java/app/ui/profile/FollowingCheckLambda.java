package app.ui.profile;

import androidx.compose.runtime.State;

import com.talvatro.app.data.UserProfile;

import java.util.List;

/**
 * Sets followingState to whether the current user's following list holds the viewed user's uid.
 */
public final class FollowingCheckLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState $followingState;
    public final boolean $isOwnProfile;
    public final UserProfile $userProfile;
    public final State $userState;

    public FollowingCheckLambda(boolean isOwnProfile, UserProfile userProfile, State userState, androidx.compose.runtime.MutableState followingState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        $isOwnProfile = isOwnProfile;
        $userProfile = userProfile;
        $userState = userState;
        $followingState = followingState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new FollowingCheckLambda(this.$isOwnProfile, this.$userProfile, this.$userState, this.$followingState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FollowingCheckLambda) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // For the own profile, or when no profile is viewed, the state keeps its previous value.
        if (this.$isOwnProfile) {
            return kotlin.Unit.INSTANCE;
        }
        UserProfile viewedUser = this.$userProfile;
        if (viewedUser != null) {
            // The current user is read at run time.
            UserProfile currentUser = (UserProfile) this.$userState.getValue();
            // A missing current user and a null following list both count as not following.
            boolean isFollowing = false;
            if (currentUser != null) {
                List<String> following = currentUser.getFollowing();
                if (following != null) {
                    isFollowing = following.contains(viewedUser.getUid());
                }
            }
            Boolean followingValue = isFollowing;
            this.$followingState.setValue(followingValue);
        }
        return kotlin.Unit.INSTANCE;
    }
}

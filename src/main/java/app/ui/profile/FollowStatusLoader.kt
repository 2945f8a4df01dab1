package app.ui.profile

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.talvatro.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.feed2.FeedViewModel
import app.feed2.loadViewedProfile

class FollowStatusLoader(
    val feedViewModel: FeedViewModel,
    val profile: UserProfile,
    val followState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The shown follow state takes whatever toggleFollow returns, not a local flip, so the
        // button matches toggleFollow's result.
        followState.value = feedViewModel.toggleFollow(profile.uid)
        // Further loading runs on the view model's own scope, off the main thread
        feedViewModel.loadViewedProfile(feedViewModel.viewModelScope, profile.uid)
    }
}

/** Follow or unfollow the viewed seller from the profile page, in the page's scope. */
fun FeedViewModel.toggleFollow(profile: UserProfile?, session: CoroutineScope, followState: MutableState<Boolean>) {
    profile?.let { session.launch(block = FollowStatusLoader(this, it, followState)) }
}

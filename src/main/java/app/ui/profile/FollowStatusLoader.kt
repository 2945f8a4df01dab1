package app.ui.profile

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.talvatro.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.FeedViewModel
import app.feed2.ViewedProfileLoader

class FollowStatusLoader(
    val repository: FeedViewModel,
    val profile: UserProfile,
    val followState: MutableState<Boolean>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The shown follow state takes whatever toggleFollow returns, not a local flip, so the
        // button matches the repository's result.
        followState.value = repository.toggleFollow(profile.uid)
        // Further loading runs on the view model's own scope, off the main thread
        repository.viewModelScope.launch(Dispatchers.IO, block = ViewedProfileLoader(repository, profile.uid))
    }
}

package app.ui.profile

import androidx.lifecycle.viewModelScope
import app.feed2.FeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class SaveProfileAction(
    private val feedViewModel: FeedViewModel,
    private val displayName: String,
    private val bio: String,
    private val username: String,
    private val location: String,
    private val photoUrl: String,
    private val state: ProfileViewModel
) {
    fun invoke() {
        // launch returns immediately, and saveProfile runs later on Dispatchers.IO in
        // FeedViewModel's scope. The flags change once it has finished, and a failure is shown.
        feedViewModel.viewModelScope.launch(Dispatchers.IO) {
            try {
                feedViewModel.saveProfile(username, displayName, bio, location)
                state.setEditSheetShown(false)
                state.setErrorMessage(null)
            } catch (e: Exception) {
                state.setEditSheetShown(false)
                state.setErrorMessage("Failed to save profile: ${e.localizedMessage}")
            }
        }
    }
}

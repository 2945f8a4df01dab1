package app.ui.profile

import androidx.lifecycle.viewModelScope
import app.feed2.FeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class SaveProfileAction(
    private val form: FeedViewModel,
    private val displayName: String,
    private val bio: String,
    private val username: String,
    private val location: String,
    private val photoUrl: String,
    private val state: ProfileViewModel
) {
    fun invoke() {
        try {
            // launch returns immediately, and saveProfile runs later on Dispatchers.IO in
            // FeedViewModel's scope. The flag updates below therefore happen without waiting for
            // it.
            form.viewModelScope.launch(Dispatchers.IO) {
                form.saveProfile(username, displayName, bio, location)
            }
            state.setUploading(false)
            state.setErrorMessage(null)
        } catch (e: Exception) {
            state.setErrorMessage("Failed to save profile: ${e.localizedMessage}")
        }
    }
}

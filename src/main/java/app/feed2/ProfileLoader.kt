/*
 * Loads the signed-in user's profile into the view model in three stages: a cache read that can
 * show a profile early, a reconcile job launched on the IO dispatcher, and up to three server
 * attempts. The shared currentUserProfile, isBusy and errorMessage states carry the result, and
 * isBusy is raised only while no profile has been shown.
 */
package app.feed2

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.talvatro.app.data.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfileLoader(
    private val viewModel: FeedViewModel,
) {
    suspend operator fun invoke() {
        // Wait briefly for the signed-in user id to become available.
        var attempts = 0
        // Up to three 300 ms waits, about 900 ms in all, before the check below gives up without
        // touching any state.
        while (attempts < 3 && viewModel.repository.getCurrentUserId() == null) {
            attempts++
            delay(300L)
        }
        val uid = viewModel.repository.getCurrentUserId() ?: return

        // Cache peek
        if (viewModel.currentUserProfile.value == null) {
            try {
                val cached = viewModel.repository.loadUserProfileOrNull(uid)
                if (cached != null) {
                    viewModel.currentUserProfile.value = cached
                    Log.d("FeedViewModel", "Profile painted from cache: ${cached.displayName}")
                }
            } catch (e: Exception) {
                Log.e("FeedViewModel", "Cache profile read failed", e)
            }
        }

        // Reconcile with the stored profile in the background
        viewModel.isBusy.value = viewModel.currentUserProfile.value == null
        // Cancelling the previous job keeps one reconcile running when the loader is called again.
        viewModel.reconcileJob?.cancel()
        viewModel.reconcileJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
            ProfileReconciler(viewModel = viewModel, uid = uid).invoke()
        }

        // Server load
        repeat(3) {
            try {
                val profile = viewModel.repository.loadUserProfile(uid)
                if (profile != null) {
                    viewModel.currentUserProfile.value = profile
                    Log.d("FeedViewModel", "Profile reconciled from server: ${profile.displayName}")
                } else {
                    // A null server result is treated as a new user, so a default member profile
                    // is saved and shown.
                    val created = UserProfile(uid, "", "", "", role = "MEMBER".lowercase())
                    viewModel.repository.saveUserProfile(created)
                    viewModel.currentUserProfile.value = created
                    Log.d("FeedViewModel", "Created default profile for uid $uid")
                }
                viewModel.isBusy.value = false
                return
            } catch (e: Exception) {
                Log.e("FeedViewModel", "Error loading profile", e)
                // After three failures the loop falls through, and the error message is set only
                // if the cache gave no profile either.
                delay(300L)
            }
        }

        viewModel.isBusy.value = false
        if (viewModel.currentUserProfile.value == null) {
            viewModel.errorMessage.value = "Couldn't load your profile. Check your connection."
        }
    }
}

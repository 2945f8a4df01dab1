/*
 * Uploads a picked image as the user's avatar and stores its URL in the loaded profile, with
 * isLoading set for the duration; the class wraps this as a coroutine body.
 */
package app.feed2

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun FeedViewModel.uploadAvatarJob(avatarUri: Uri?) {
    val error = errorMessage
    val loading = isLoading
    val repo = repository
    val profileState = currentUserProfile

    loading.value = true
    
    try {
        val userId = repo.getCurrentUserId() ?: throw Exception("Not logged in")

        // A null avatarUri throws here, which usually yields the fallback message below.
        val imageUrl = repo.uploadAvatar(avatarUri!!, userId)
        val current = profileState.value
        // Without a loaded profile the image is uploaded but no profile is saved.
        if (current != null) {
            val updated = current.copy(avatarUrl = imageUrl)
            repo.saveUserProfile(updated)
            profileState.value = updated
        }
        // Clear any previous error once the upload went through
        error.value = null
    } catch (e: Exception) {
        error.value = e.localizedMessage ?: "Failed to upload avatar"
    } finally {
        // Runs on both success and failure, so isLoading is cleared either way.
        loading.value = false
    }
}

/** The avatar upload as a coroutine body (launched by the avatar picker's callback). */
class UploadAvatarJob(private val viewModel: FeedViewModel, private val avatarUri: Uri?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.uploadAvatarJob(avatarUri)
}

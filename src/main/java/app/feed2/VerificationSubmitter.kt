/*
 * Marks the signed-in user's profile as pending verification, saves it and mirrors it into the
 * view model, then refreshes the following feed. Failures become errorMessage, and a missing user
 * id does nothing.
 */
package app.feed2

import com.talvatro.app.data.UserProfile

class VerificationSubmitter(private val viewModel: FeedViewModel) {
    suspend operator fun invoke() {
        try {
            val uid = viewModel.repository.getCurrentUserId() ?: return
            val current = viewModel.currentUserProfile.value ?: UserProfile(uid = uid)
            val updated = current.copy(verificationStatus = "pending")
            viewModel.repository.saveUserProfile(updated)
            viewModel.currentUserProfile.value = updated
            viewModel.refreshFollowingFeed()
        } catch (e: Exception) {
            viewModel.errorMessage.value = e.localizedMessage ?: "Failed to submit verification"
        }
    }
}

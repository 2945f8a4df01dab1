package app.ui.profile

import androidx.lifecycle.viewModelScope
import app.feed2.FeedViewModel
import app.feed2.VerificationSubmitter
import com.talvatro.app.data.VerificationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Runs the whole verification submission; form resets and navigation happen only after the request
 * is stored.
 */
class SubmitVerificationAction(
    private val viewModel: ProfileViewModel,
    private val feedViewModel: FeedViewModel,
    private val onDone: () -> Unit,
) {
    suspend operator fun invoke() {
        val repo = feedViewModel.repository
        try {
            viewModel.setErrorMessage(null)
            // Each missing prerequisite throws, so nothing is uploaded or written for a logged-out
            // user or a missing front image.
            val uid = repo.getCurrentUserId() ?: throw Exception("User not logged in")
            val frontUri = viewModel.getFrontImageUri() ?: throw Exception("Front image is required but missing")
            val frontUrl = repo.uploadVerificationDocument(frontUri) ?: throw Exception("Failed to upload front image")
            // The back image is optional; no image leaves idBackImageUrl null, but a chosen one that
            // fails to upload stops the submission.
            val backUrl = viewModel.getBackImageUri()?.let { repo.uploadVerificationDocument(it) ?: throw Exception("Failed to upload back image") }
            val request = VerificationRequest(
                userId = uid,
                accountType = viewModel.getAccountType(),
                name = viewModel.legalName.value,
                businessName =
                    if (viewModel.getAccountType() == "business") viewModel.legalName.value
                    else null,
                businessRegistration =
                    if (viewModel.getAccountType() == "business") viewModel.idNumber.value
                    else null,
                idNumber = viewModel.idNumber.value,
                // Dial code of the selected country followed by the local number
                phone = viewModel.country.value.code + " " + viewModel.phone.value,
                dateOfBirth = null,
                address = viewModel.address.value,
                taxId =
                    if (viewModel.getAccountType() == "business") viewModel.taxId.value else null,
                country = viewModel.countryName.value,
                email = viewModel.email.value,
                idFrontImageUrl = frontUrl,
                idBackImageUrl = backUrl,
                timestamp = System.currentTimeMillis(),
            )
            // Keyed by user id, so a resubmission overwrites that user's earlier request.
            repo
                .getFirestore()
                .collection("verification_requests")
                .document(request.userId)
                .set(request)
                .await()
            // Fire-and-forget on feedViewModel's scope: it outlives this call, and its failures never
            // reach the catch below.
            feedViewModel.viewModelScope.launch(Dispatchers.IO) {
                VerificationSubmitter(feedViewModel)()
            }
            viewModel.isSubmitting.value = false
            viewModel.wizardPage.intValue = 1
            viewModel.setErrorMessage(null)
            viewModel.frontImageUri.value = null
            viewModel.backImageUri.value = null
            feedViewModel.refreshFollowingFeed()
            onDone()
        } catch (exception: Exception) {
            // Every failure, including the checks above, ends here as a visible error message, and
            // the form leaves its submitting state.
            viewModel.isSubmitting.value = false
            viewModel.setErrorMessage("Submission failed: " + exception.localizedMessage)
        }
    }
}

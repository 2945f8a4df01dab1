package app.feed2

/** Brings the shown profile in line with the stored one for uid, when one is stored. */
class ProfileReconciler(private val viewModel: FeedViewModel, private val uid: String) {
    suspend operator fun invoke() {
        viewModel.repository.loadUserProfileOrNull(uid)?.let { viewModel.currentUserProfile.value = it }
    }
}

/*
 * Fetches the seller's profile and copies a non-blank username into usernameState; a blank
 * sellerId, null profile or thrown exception leaves it unchanged.
 */
package app.filter

suspend operator fun LoadSellerUsername.invoke() {
    val sellerId = listing.sellerId
    if (sellerId.isBlank()) return
    try {
        val repo = viewModel.repository
        val profile = repo.loadUserProfile(sellerId)
        if (profile != null && profile.username.isNotBlank()) {
            usernameState.value = profile.username
        }
    } catch (_: Exception) {}
}

/*
 * Saves a review for a seller, then reloads that seller's profile and the listings; any failure
 * lands in errorMessage.
 */
package app.feed2

suspend fun FeedViewModel.submitReviewJob(listingId: String, sellerId: String, rating: Float, comment: String) {
	try {
		repository.addReview(listingId = listingId, revieweeId = sellerId, rating = rating, comment = comment)
		fetchSellerProfile(sellerId)
		refreshListings()
	} catch (e: Exception) {
		errorMessage.value = "Failed to submit review: ${e.localizedMessage}"
	}
}

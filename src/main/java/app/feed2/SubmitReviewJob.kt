package app.feed2

suspend fun FeedViewModel.submitReviewJob(itemId: String, reviewerId: String, rating: Float, text: String) {
	try {
		repository.addReview(listingId = itemId, revieweeId = reviewerId, rating = rating, comment = text)
		// Reached only if addReview succeeded; any failure skips both refreshes.
		fetchSellerProfile(reviewerId)
		refreshListings()
	} catch (e: Exception) {
		errorMessage.value = "Failed to submit review: ${e.localizedMessage}"
	}
}

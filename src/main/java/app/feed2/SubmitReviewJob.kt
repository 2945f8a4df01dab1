package app.feed2

suspend fun FeedViewModel.submitReviewJob(itemId: String, reviewerId: String, rating: Float, text: String) {
	try {
		repository.addReview(listingId = itemId, authorId = reviewerId, rating = rating, comment = text)
		// Reached only if addReview succeeded; any failure skips both refreshes.
		fetchSellerProfile(itemId)
		refreshListings()
	} catch (e: Exception) {
		selectedSellerProfile.value = "Failed to submit review: ${e.localizedMessage}"
	}
}

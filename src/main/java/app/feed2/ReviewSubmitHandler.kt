/*
 * Submits the rating dialog's review for the fixed seller and listing through
 * FeedViewModel.submitReview, clears screenState.ratingTarget and shows a toast.
 */
package app.feed2

import android.content.Context
import android.widget.Toast

class ReviewSubmitHandler(
    val feedViewModel: FeedViewModel,
    val sellerId: String,
    val listingId: String,
    val screenState: ScreenState,
    val context: Context,
) : (Float, String) -> Unit {
    override fun invoke(rating: Float, comment: String) {
        feedViewModel.submitReview(
            targetUserId = sellerId,
            listingId = listingId,
            rating = rating,
            comment = comment
        )
        screenState.ratingTarget.value = null
        // Shown right after the write is launched, before the review is stored.
        Toast.makeText(context, "Review submitted! Thank you.", Toast.LENGTH_SHORT).show()
    }
}

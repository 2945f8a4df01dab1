/*
 * Adapts a review list to an indexed lazy-list item callback and draws the review at each index
 * with ReviewItem.
 */
package app.ui.profile

import app.theme.AppTheme
import com.talvatro.app.data.Review
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ReviewListContent(
    private val reviews: List<Review>,
    private val colors: AppTheme
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope, index: Int) {
        // The index must lie within the bounds of reviews.
        val review = reviews[index]
        ReviewItem(review, colors)
    }
}

/*
 * Asks the view model for the seller profiles of the first visible listing and the two listings
 * after it.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.feed2.FeedViewModel
import com.talvatro.app.data.Listing
import kotlinx.coroutines.CoroutineScope

class SellerLookupCoroutine(
    private val listState: LazyListState,
    private val listingsState: State<List<Listing>>,
    private val viewModel: FeedViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The index is read once, so all three lookups count from the same starting point.
        val firstVisibleItemIndex: Int = listState.firstVisibleItemIndex
        listingsState.value.getOrNull(firstVisibleItemIndex)?.sellerId?.let {
            viewModel.fetchSellerProfile(it)
        }
        // Also prefetch sellers of the next two listings.
        for (offset: Int in 1 until 3) {
            // getOrNull skips indexes past the end. With 10 listings and index 8 visible, only 8
            // and 9 are fetched. A seller shared by neighboring listings is requested more than
            // once.
            listingsState.value.getOrNull(firstVisibleItemIndex + offset)?.sellerId?.let {
                viewModel.fetchSellerProfile(it)
            }
        }
    }
}

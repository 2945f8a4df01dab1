/*
 * Scrolls the feed to a pending selected listing, then clears the selection so the request is
 * handled once.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.feed2.FeedViewModel
import com.talvatro.app.data.Listing
import kotlinx.coroutines.CoroutineScope

class SelectListingCoroutine(
    private val scrollState: LazyListState,
    private val viewModel: FeedViewModel,
    private val selectedListingId: State<String?>,
    private val listingsState: State<List<Listing>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no id, an empty list or an id not in the list, the coroutine returns and the
        // selection stays pending for a later run.
        val selectedId = selectedListingId.value ?: return
        if (listingsState.value.isEmpty()) {
            return
        }
        // Example: ids [a, b, c] with c selected give index 2.
        val indexOfFirst: Int = listingsState.value.indexOfFirst { listing -> listing.id == selectedId }
        if (indexOfFirst == -1) {
            return
        }
        scrollState.scrollToItem(indexOfFirst)
        // Set only after scrollToItem returns; selectedListingId is cleared last, which marks the
        // request as handled.
        viewModel.currentListingId.value = selectedId
        viewModel.selectedListingId.value = null
    }
}

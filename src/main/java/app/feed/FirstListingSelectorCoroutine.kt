package app.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.feed2.FeedViewModel
import com.talvatro.app.data.Listing
import kotlinx.coroutines.CoroutineScope

class FirstListingSelectorCoroutine(
    private val listState: LazyListState,
    private val listingsState: State<List<Listing>>,
    private val viewModel: FeedViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty list causes no scroll and no change to currentListingId.
        if (listingsState.value.isEmpty()) {
            return
        }
        listState.scrollToItem(0)
        // After jumping to the top, the first listing's id becomes currentListingId.
        listingsState.value.getOrNull(0)?.id?.let {
            viewModel.currentListingId.value = it
        }
    }
}

/*
 * Watches the lazy list's state through a snapshot flow and hands each new reading to a
 * VisibleListingCollector, along with the listings, view model, profile and events.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.collector.VisibleListingCollector
import app.events.FeedEvents
import app.snapshot.ListStateReader
import app.feed2.FeedViewModel
import com.talvatro.app.data.Listing
import com.talvatro.app.data.UserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class ListingsCollectorCoroutine(
    private val listState: LazyListState,
    private val listingsState: State<List<Listing>>,
    private val viewModel: FeedViewModel,
    private val currentUserProfile: State<UserProfile?>,
    private val events: FeedEvents,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The snapshot flow never completes, so collect suspends until the calling scope is
        // cancelled; distinctUntilChanged passes on only readings that differ from the previous
        // one.
        snapshotFlow(ListStateReader(listState, 2))
            .distinctUntilChanged()
            .collect(VisibleListingCollector(listingsState, viewModel, currentUserProfile, events, 1))
    }
}

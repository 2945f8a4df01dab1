package app.collector

import androidx.compose.runtime.State
import app.events.FeedEvents
import app.feed2.FeedViewModel
import com.talvatro.app.data.Listing
import com.talvatro.app.data.UserProfile
import kotlinx.coroutines.flow.FlowCollector

/**
 * Counts a view of the listing that becomes the first visible one, unless it is the user's own.
 */
class VisibleListingCollector(
    private val listingsState: State<List<Listing>>,
    private val viewModel: FeedViewModel,
    private val currentUserProfile: State<UserProfile?>,
    private val events: FeedEvents,
    private val kind: Int,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val listing = listingsState.value.getOrNull(value) ?: return
        if (listing.sellerId != currentUserProfile.value?.uid) {
            viewModel.markViewed(listing)
        }
    }
}

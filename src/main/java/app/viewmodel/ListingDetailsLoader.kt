package app.viewmodel

import app.data.remote.CommentsLoader
import app.feed2.FeedViewModel
import com.talvatro.app.data.Comment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlin.coroutines.Continuation

/**
 * Keeps the active listing's comments in the view model while the comments sheet is open; the
 * loading flag clears with the first list.
 */
class ListingDetailsLoader(
    private val completion: Continuation<*>?,
    private val viewModel: FeedViewModel,
    private val listingId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callbackFlow<List<Comment>> { CommentsLoader(viewModel.repository, listingId)(this) }.collect { comments ->
            viewModel.activeListingItems.value = comments
            viewModel.isLoadingActiveItems.value = false
        }
    }
}

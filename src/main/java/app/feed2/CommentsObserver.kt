package app.feed2

import app.data.remote.CommentsLoader
import android.util.Log
import com.talvatro.app.data.Comment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

class CommentsObserver(
    private val viewModel: FeedViewModel,
    private val listingId: String,
) {
    /**
     * Builds a new loader on every call, always scoped to this observer's listingId.
     */
    suspend operator fun invoke() {
        val loader = CommentsLoader(repository = viewModel.repository, listingId = listingId)
        val flow: Flow<Any?> = callbackFlow { loader(this) }
        val handled = flow.catch(CommentsErrorHandler(viewModel))
        handled.collect(CommentsCollector(viewModel))
    }
}

/** A failed load ends the loading state and reports the error. */
class CommentsErrorHandler(private val viewModel: FeedViewModel) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, e: Throwable) {
        Log.e("FeedViewModel", "Failed to load comments", e)
        viewModel.isLoadingActiveItems.value = false
        viewModel.errorMessage.value = e.localizedMessage
    }
}

/** Each loaded list becomes the open listing's items. */
class CommentsCollector(private val viewModel: FeedViewModel) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        viewModel.activeListingItems.value = value as List<Comment>
        viewModel.isLoadingActiveItems.value = false
    }
}

package app.feed2

import app.data.remote.CommentsLoader
import kotlinx.coroutines.flow.Flow

class ProfileCacheObserver(
    private val viewModel: FeedViewModel,
    private val userId: String,
) {
    /**
     * Builds a new loader on every call, always scoped to this observer's userId.
     */
    suspend operator fun invoke() {
        val loader = CommentsLoader(repository = viewModel.repository, userId = userId)
        val flow: Flow<Any?> = Z6.j_2.d(loader)
        val handled = Z6.l(flow, ProfileCacheHandler(viewModel))
        handled.collect(ProfileCacheTransform(viewModel))
    }
}

package app.feed

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.auth.AuthState
import app.feed2.FeedViewModel
import app.feed2.syncLikeJob
import app.viewmodel.ListingDetailsLoader
import com.talvatro.app.data.Listing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Mode 0 toggles the like on listing, and any other mode opens its comments. Both call onAuthRequired
 * instead when logged out.
 */
class ListingActionLambda(
    private val viewModel: FeedViewModel,
    private val listing: Listing,
    private val onAuthRequired: () -> Unit,
    private val authState: State<AuthState>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                if (authState.value.isAuthenticated) {
                    val id = listing.id
                    val currentTimeMillis = System.currentTimeMillis()
                    // Ignore toggles that come within 300 ms of the previous one.
                    if (currentTimeMillis - viewModel.lastLikeToggleMillis >= 300L) {
                        // lastLikeToggleMillis is shared by all listings, so a toggle on one blocks
                        // toggles on any other within the window.
                        viewModel.lastLikeToggleMillis = currentTimeMillis
                        viewModel.listings.update { items ->
                            items.map { item ->
                                if (item.id == id) {
                                    // The feed shows the liked state of the profile's likedListingIds (withLikedState);
                                    // the loaded listings all say false.
                                    val liked = viewModel.currentUserProfile.value?.likedListingIds?.contains(id) ?: item.isLiked
                                    // Unliking never takes likes below zero. For example, 0 likes
                                    // with isLiked true becomes 0, not -1.
                                    item.copy(
                                        likes = if (!liked) item.likes + 1 else maxOf(0, item.likes - 1),
                                        isLiked = !liked,
                                    )
                                } else item
                            }
                        }

                        val profile = viewModel.currentUserProfile.value
                        // With no profile loaded, the listing still flips and the sync still
                        // launches. Only likedListingIds is left unchanged.
                        if (profile != null) {
                            viewModel.currentUserProfile.value = profile.copy(
                                likedListingIds = if (profile.likedListingIds.contains(id)) profile.likedListingIds - id else profile.likedListingIds + id
                            )
                        }
                        // Local state changes first, and the sync then runs on IO.
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = { viewModel.syncLikeJob(id) })
                    }
                } else {
                    onAuthRequired()
                }
            }
            else -> {
                if (authState.value.isAuthenticated) {
                    val id = listing.id
                    viewModel.activeListingId.value = id
                    viewModel.activeListingItems.value = emptyList()
                    viewModel.isLoadingActiveItems.value = true
                    // Cancelling the previous loader leaves only the latest listing's job running.
                    // Items are cleared and loading is set before it starts.
                    viewModel.activeListingJob?.cancel()
                    viewModel.activeListingJob =
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = ListingDetailsLoader(null, viewModel, id))
                } else {
                    onAuthRequired()
                }
            }
        }
    }
}

/*
 * Renders one feed pager page by looking up the listing at the page index and passing it to
 * VideoPlayerItem, together with callbacks built for that listing. PagerContent wraps its plain
 * arguments in rememberUpdatedState, builds a VideoPagerPage from them and invokes it at once with
 * its own PagerScope and page. The page reads listings, auth state, current id and mute flag
 * through State at invoke time. Its callbacks are remembered under keys, so they are rebuilt only
 * when those keys change.
 */
package app.feed

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.auth.AuthState
import app.bookmark.VideoPlayerItem
import app.feed2.FeedViewModel
import app.playback.PlayerPool
import kotlinx.coroutines.CoroutineScope
import com.talvatro.app.data.Listing

/**
 * Holds a page's dependencies and acts as a composable function of (PagerScope, Int) that draws
 * the page for that index.
 */
internal class VideoPagerPage(
    private val viewModel: FeedViewModel,
    private val playerPool: PlayerPool,
    private val onSelect: (String) -> Unit,
    private val onAuthRequired: () -> Unit,
    private val listings: State<List<Listing>>,
    private val authState: State<AuthState>,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val onOpen: (Listing) -> Unit,
    private val currentListingId: State<String?>,
    private val isMuted: State<Boolean>,
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // getOrNull makes an index past the list end, such as page 5 when only 3 listings are
        // loaded, draw nothing instead of throwing.
        val item = listings.value.getOrNull(page) ?: return
        // isActive is true only for the listing whose id equals currentListingId, so a null
        // current id leaves every page inactive. Like and comment use the same helper and differ
        // only by its last argument. Both are rebuilt when the item id or the authenticated flag
        // changes; share is also rebuilt on a title or price change.
        VideoPlayerItem(
            listing = item,
            viewModel = viewModel,
            playerManager = playerPool,
            isActive = item.id == currentListingId.value,
            isMuted = isMuted.value,
            onLikeClick = remember(item.id, authState.value.isAuthenticated) { ListingActionLambda(viewModel, item, onAuthRequired, authState, 0) },
            onCommentClick = remember(item.id, authState.value.isAuthenticated) { ListingActionLambda(viewModel, item, onAuthRequired, authState, 1) },
            onMuteToggle = remember(viewModel) { viewModel::toggleMute },
            onShareClick = remember(item.id, item.title, item.price, authState.value.isAuthenticated) { ShareListingAction(coroutineScope, context, onAuthRequired, authState, viewModel, item, 0) },
            onInfoClick = remember(item) { ListingAction(onOpen, item, 0) },
            onSellerClick = onSelect,
            onAuthRequired = onAuthRequired,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * One page of the feed pager: the page content above, fed with the screen's current values.
 */
@Composable
internal fun PagerScope.PagerContent(
    page: Int,
    listings: List<Listing>,
    viewModel: FeedViewModel,
    playerManager: PlayerPool,
    onSellerClick: (String) -> Unit,
    onAuthRequired: () -> Unit,
    onListingDetailClick: (String) -> Unit,
    currentListingId: String?,
    isMuted: Boolean,
    authState: AuthState,
    coroutineScope: CoroutineScope,
    context: Context,
) {
    // rememberUpdatedState refreshes each State on every recomposition, and the inline lambda
    // turns a Listing into its id for onListingDetailClick.
    VideoPagerPage(
        viewModel, playerManager, onSellerClick, onAuthRequired,
        rememberUpdatedState(listings), rememberUpdatedState(authState), coroutineScope, context,
        { listing: Listing -> onListingDetailClick(listing.id) },
        rememberUpdatedState(currentListingId), rememberUpdatedState(isMuted),
    ).invoke(this, page)
}

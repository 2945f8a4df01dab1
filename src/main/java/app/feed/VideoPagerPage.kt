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
import kotlinx.coroutines.CoroutineScope as Repository
import com.talvatro.app.data.Listing

/**
 * Supplies the content of each pager page by index. It reads the listings, the selection, the mute
 * flag and the auth state from State objects, so every page sees current values.
 */
internal class VideoPagerPage(
    private val player: FeedViewModel,
    private val settings: PlayerPool,
    private val onSelect: (String) -> Unit,
    private val onAction: () -> Unit,
    private val listings: State<List<Listing>>,
    private val playbackState: State<AuthState>,
    private val repository: Repository,
    private val context: Context,
    private val onOpen: (Listing) -> Unit,
    private val selectedId: State<String?>,
    private val isMuted: State<Boolean>,
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // An index past the end of the list renders nothing. This covers a pager page count that
        // is briefly ahead of a shrunken list.
        val item = listings.value.getOrNull(page) ?: return
        VideoPlayerItem(
            listing = item,
            viewModel = player,
            playerManager = settings,
            isActive = item.id == selectedId.value,
            isMuted = isMuted.value,
            onLikeClick = remember(item.id, playbackState.value.isAuthenticated) { ListingActionLambda(player, item, onAction, playbackState, 0) },
            onCommentClick = remember(item.id, playbackState.value.isAuthenticated) { ListingActionLambda(player, item, onAction, playbackState, 1) },
            onMuteToggle = remember(player) { player::toggleMute },
            onShareClick = remember(item.id, item.title, item.price, playbackState.value.isAuthenticated) { ShareListingAction(repository, context, onAction, playbackState, player, item, 0) },
            onInfoClick = remember(item) { ListingAction(onOpen, item, 0) },
            onSellerClick = onSelect,
            onAuthRequired = onAction,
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
    probedReels: List<Listing>,
    viewModel: FeedViewModel,
    playerManager: PlayerPool,
    onSellerClick: (String) -> Unit,
    onAuthRequired: () -> Unit,
    onListingDetailClick: (String) -> Unit,
    query: String?,
    isRefreshing: Boolean,
    authState: AuthState,
    coroutineScope: Repository,
    context: Context,
) {
    VideoPagerPage(
        viewModel, playerManager, onSellerClick, onAuthRequired,
        rememberUpdatedState(probedReels), rememberUpdatedState(authState), coroutineScope, context,
        { listing: Listing -> onListingDetailClick(listing.id) },
        rememberUpdatedState(query), rememberUpdatedState(isRefreshing),
    ).invoke(this, page)
}

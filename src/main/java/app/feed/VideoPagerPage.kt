package app.feed

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.auth.AuthState
import app.bookmark.VideoPlayerItem
import app.feed2.FeedViewModel
import app.playback.PlayerPool
import app.repository.Repository
import com.talvatro.app.data.Listing

/**
 * Supplies the content of each pager page by index. It reads the listings, the selection, the mute
 * flag and the auth state from State objects, so every page sees current values.
 */
internal class VideoPagerPage(
    private val player: FeedViewModel,
    private val settings: PlayerPool,
    private val onSelect: (Listing) -> Unit,
    private val onAction: () -> Unit,
    private val listings: State<List<Listing>>,
    private val playbackState: State<AuthState>,
    private val repository: Repository,
    private val context: Context,
    private val onOpen: (Listing) -> Unit,
    private val selectedId: State<String?>,
    private val isMuted: State<Boolean>,
) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // An index past the end of the list renders nothing. This covers a pager page count that
        // is briefly ahead of a shrunken list.
        val item = listings.value.getOrNull(page) ?: return
        VideoPlayerItem(
            listing = item,
            viewModel = player,
            settingsStore = settings,
            isSelected = item.id == selectedId.value,
            isMuted = isMuted.value,
            onChatClick = remember(item.id, playbackState.value.isAuthenticated) { ListingActionLambda(player, item, onAction, playbackState, 0) },
            onBookmarkClick = remember(item.id, playbackState.value.isAuthenticated) { ListingActionLambda(player, item, onAction, playbackState, 1) },
            onMuteToggle = remember(player) { player::toggleMute },
            onShareClick = remember(item.id, item.title, item.price, playbackState.value.isAuthenticated) { ShareListingAction(repository, context, onAction, playbackState, player, item, 0) },
            onOpenListing = remember(item) { ListingAction(onOpen, item, 0) },
            onFeedAppearance = onSelect,
            onRequireAuth = onAction,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

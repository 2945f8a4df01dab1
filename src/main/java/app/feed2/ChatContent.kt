package app.feed2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.chat.ui.ChatScreen

/**
 * Full chat view. It needs both a conversation id and a listing id to show anything.
 */
class ChatContent(
    private val state: ScreenState,
    private val theme: app.design.AppTheme
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val currentConversationId = state.chatConversationId.value
        val currentListingId = state.chatListingId.value

        // If either id is null, nothing is emitted and no StateAction is remembered for this pass.
        if (currentConversationId != null && currentListingId != null) {
            Box(Modifier.fillMaxSize().background(theme.background, RectangleShape)) {
            val chatErrorMessage = state.chatErrorMessage.value
            val stateAction = remember(state) { StateAction(state, 14) }
            // The ids fill the first two slots and the preview slot is null; ChatPreviewContent
            // fills the opposite slots.
            ChatScreen(currentConversationId, currentListingId, chatErrorMessage, null, stateAction as () -> Unit)
            }
        }
    }
}

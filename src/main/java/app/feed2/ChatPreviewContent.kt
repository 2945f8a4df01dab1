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
 * Preview variant of the chat view, driven only by previewConversationId.
 */
class ChatPreviewContent(
    private val state: ScreenState,
    private val theme: app.design.AppTheme
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val previewConversationId = state.previewConversationId.value

        // Only the preview id is required; with no value, nothing is emitted.
        if (previewConversationId != null) {
            Box(Modifier.fillMaxSize().background(theme.background, RectangleShape)) {
            val chatErrorMessage = state.previewErrorMessage.value
            val stateAction = remember(state) { StateAction(state, 15) }
            // Conversation and listing slots are null; the preview id goes in the fourth slot.
            ChatScreen(null, null, chatErrorMessage, previewConversationId, stateAction as () -> Unit)
            }
        }
    }
}

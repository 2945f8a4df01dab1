/*
 * Sends the current user's typing flag for the selected conversation whenever the message box
 * changes between empty and non-empty. It does nothing when no conversation is selected or no user
 * is signed in.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TypingStatusTask(
    private val viewModel: InboxViewModel,
    private val messageText: MutableState<String>
) {
    suspend fun run() {
        val isTyping = messageText.value.isNotEmpty()
        viewModel.selectedConversationId.value?.let { conversationId ->
            viewModel.repository.getCurrentUserId()?.let { userId ->
                if (viewModel.lastTypingSent != isTyping) {
                    // Recorded before launching, so typing "h" and then "he" sends true only once.
                    viewModel.lastTypingSent = isTyping
                    // The previous job is cancelled first so that only one setTyping is active at
                    // a time.
                    viewModel.sendJob?.cancel()
                    viewModel.sendJob = viewModel.viewModelScope.launch {
                        viewModel.setTyping(conversationId, userId, isTyping)
                    }
                }
            }
        }
    }
}

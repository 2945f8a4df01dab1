package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class StartConversationTask(
    private val viewModel: InboxViewModel,
    private val conversationId: String?,
    private val listingId: String?,
    private val sellerId: String?,
    private val listingTitle: String?,
    private val selectedId: State<String?>,
    private val error: MutableState<String?>
) {
    suspend fun run() {
        // A given conversationId wins, and it is reselected only when it differs from the current
        // conversation, so repeated runs do nothing.
        if (conversationId != null && conversationId != selectedId.value) {
            viewModel.selectConversation(conversationId)
        } else if (listingId != null && sellerId != null && conversationId == null) {
            try {
                // A null listingTitle means the conversation title defaults to "Listing".
                val title = listingTitle ?: "Listing"
                val myId = viewModel.repository.getCurrentUserId() ?: throw Exception("User not logged in")

                val resultId = viewModel.repository.getOrCreateConversation(listingId, myId, sellerId, title, "")
                viewModel.selectConversation(resultId)
            } catch (e: Exception) {
                // Any failure, including a missing user, is stored in error as the error text.
                error.value = e.localizedMessage ?: "Failed to start conversation"
            }
        }
    }
}

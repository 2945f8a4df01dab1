package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class StartConversationTask(
    private val viewModel: InboxViewModel,
    private val handler: String?,
    private val itemId: String?,
    private val type: String?,
    private val state: String?,
    private val composableScope: State<String?>,
    private val isLoading: MutableState<String?>
) {
    suspend fun run() {
        // A given handler wins, and it is reselected only when it differs from the current
        // conversation, so repeated runs do nothing.
        if (handler != null && handler != composableScope.value) {
            viewModel.selectConversation(handler)
        } else if (itemId != null && type != null && handler == null) {
            try {
                // A null state means the listing type defaults to "Listing".
                val listingType = state ?: "Listing"
                val myId = viewModel.savedStateHandle.getCurrentUserId() ?: throw Exception("User not logged in")

                val resultId = viewModel.savedStateHandle.getOrCreateConversation(itemId, myId, type, listingType, "")
                viewModel.selectConversation(resultId)
            } catch (e: Exception) {
                // Any failure, including a missing user, is stored in isLoading as the error text.
                isLoading.value = e.localizedMessage ?: "Failed to start conversation"
            }
        }
    }
}

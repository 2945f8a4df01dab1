package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SearchQueryCollector(
    private val viewModel: InboxViewModel,
    private val selectedChatId: MutableState<String>
) {
    suspend fun run() {
        val isSearching = selectedChatId.value.isNotEmpty()
        viewModel.selectedConversationId.value?.let { conversationId ->
            viewModel.savedStateHandle.getCurrentUserId()?.let { userId ->
                if (viewModel.isRefreshing != isSearching) {
                    viewModel.isRefreshing = isSearching
                    // The previous job is cancelled first so that only one runSearch is active at
                    // a time.
                    viewModel.sendJob?.cancel()
                    viewModel.sendJob = viewModel.viewModelScope.launch {
                        viewModel.runSearch(conversationId, userId, isSearching)
                    }
                }
            }
        }
    }
}

package app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

class LoadLastPageTask(
    private val viewModel: LazyListState,
    private val id: State<List<Any>>
) {
    suspend fun run() {
        // An empty list has no last item, because size - 1 would be -1.
        if (id.value.isNotEmpty()) {
            // Scroll the list to its last item
            val lastIndex = id.value.size - 1
            viewModel.animateScrollToItem(lastIndex)
        }
    }
}

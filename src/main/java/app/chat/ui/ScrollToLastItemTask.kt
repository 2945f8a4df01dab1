/*
 * Animates a lazy list to its last item, reading the list size at call time. An empty list leaves
 * the scroll position untouched.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

class ScrollToLastItemTask(
    private val listState: LazyListState,
    private val items: State<List<Any>>
) {
    suspend fun run() {
        if (items.value.isNotEmpty()) {
            // Scroll the list to its last item
            val lastIndex = items.value.size - 1
            listState.animateScrollToItem(lastIndex)
        }
    }
}

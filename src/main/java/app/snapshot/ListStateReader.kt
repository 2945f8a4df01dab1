package app.snapshot

import androidx.compose.foundation.lazy.LazyListState

/**
 * Snapshot reader of a list's position: kind 2 reads the first visible item's index, any other
 * kind its scroll offset.
 */
class ListStateReader(
    private val listState: LazyListState,
    private val kind: Int,
) : () -> Int {
    override fun invoke(): Int =
        if (kind == 2) listState.firstVisibleItemIndex else listState.firstVisibleItemScrollOffset
}

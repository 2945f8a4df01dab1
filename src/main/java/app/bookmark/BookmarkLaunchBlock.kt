package app.bookmark

import androidx.compose.foundation.gestures.detectTapGestures
import app.auth.StateSetter
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Runs detectTapGestures on the given scope with the action and state callbacks
 */
class BookmarkLaunchBlock(
    private val savePost: () -> Unit,
    private val showAnim: MutableState<Boolean>
)

{
    suspend fun invoke(scope: PointerInputScope) {
        // savePost and showAnim are passed on wrapped, not invoked here; the onLongPress argument is
        // null.
        scope.detectTapGestures(
            ActionHandler(savePost, 1),
            null,
            onTap = StateSetter(showAnim, 14) as (Offset) -> Unit
        )
    }
}

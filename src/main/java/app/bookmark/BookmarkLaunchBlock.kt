package app.bookmark

import A.y1
import app.auth.StateSetter
import androidx.compose.runtime.MutableState
import E0.J_2

/**
 * Runs y1.e on the given scope with the action and state callbacks
 */
class BookmarkLaunchBlock(
    private val savePost: () -> Unit,
    private val showAnim: MutableState<Boolean>
)

{
    suspend fun invoke(scope: J_2) {
        // savePost and showAnim are passed on wrapped, not invoked here; the third argument is
        // null.
        y1.e(
            scope,
            ActionHandler(savePost, 1),
            null,
            StateSetter(showAnim, 14)
        )
    }
}

package app.bookmark

import androidx.compose.ui.geometry.Offset

/** A tap callback that runs the action wherever the tap lands. */
class ActionHandler(
    private val action: () -> Unit,
    private val kind: Int
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        action()
    }
}

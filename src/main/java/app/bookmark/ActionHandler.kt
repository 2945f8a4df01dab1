package app.bookmark

import androidx.compose.ui.geometry.Offset

/** Gesture callback that runs the action it was given (kind 1: the double tap that saves). */
class ActionHandler(private val action: () -> Unit, private val kind: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        action()
    }
}

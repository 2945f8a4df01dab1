package app.feed2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

// While not enabled, every pointer change is consumed so nothing underneath reacts to touches.
internal fun Modifier.blockInputWhenDisabled(enabled: Boolean): Modifier =
    pointerInput(enabled) {
        // The block is keyed on enabled, so toggling it restarts the block. When enabled, it
        // returns at once and consumes nothing.
        if (!enabled) {
            awaitPointerEventScope {
                while (true) {
                    val event = awaitPointerEvent(PointerEventPass.Main)
                    event.changes.forEach { it.consume() }
                }
            }
        }
    }

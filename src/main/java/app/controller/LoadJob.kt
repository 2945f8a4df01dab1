/*
 * Watches a selection handle for press-down gestures. On press it marks that handle as being
 * dragged, at its current position. On release it clears the drag state. The force flag picks both
 * the handle and the position lookup, so the two always refer to the same handle. run suspends for
 * as long as detectPressDownGesture keeps running.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.controller

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TapOnPosition
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.detectPressDownGesture
import androidx.compose.ui.input.pointer.PointerInputScope

class LoadJob(private val source: PointerInputScope, private val controller: TextFieldSelectionState, private val force: Boolean) {
    suspend fun run() {
        // With force true, the SelectionStart handle is marked and handlePosition(true) supplies
        // the start handle's position. With force false, the end handle and its position are used.
        val onDown = TapOnPosition { controller.updateHandleDragging(if (force) Handle.SelectionStart else Handle.SelectionEnd, controller.handlePosition(force)) }
        val onUp = { controller.clearHandleDragging() }
        source.detectPressDownGesture(onDown, onUp)
    }
}

// getHandlePosition is private to the library's class; a direct call would need an accessor there.
private fun TextFieldSelectionState.handlePosition(isStart: Boolean): androidx.compose.ui.geometry.Offset =
    androidx.compose.ui.geometry.Offset(javaClass.getDeclaredMethod("getHandlePosition-tuRUvjQ", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, isStart) as Long)

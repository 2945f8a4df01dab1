/*
 * Acts on values from the two observer jobs, chosen by kind. Kind 0, from ObserveStateJob, ignores
 * the value and hides both the cursor handle and the toolbar. Any other kind, from
 * ObserveEventsJob, takes a Rect. A non-zero Rect opens the menu at that rectangle, with each
 * action enabled only where the current selection and field flags allow it. Rect.Zero hides the
 * toolbar.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.controller

import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidTextToolbar
import androidx.compose.ui.platform.TextToolbar
import kotlinx.coroutines.flow.FlowCollector

class StateEmitter(
    private val kind: Int,
    private val controller: TextFieldSelectionState,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { controller.showCursorHandle = false; controller.updateTextToolbarState(TextToolbarState.None) }
            else -> {
                // Other kinds need a Rect value; anything else throws ClassCastException.
                val contentRect = value as Rect
                // Rect.Zero is the signal ObserveEventsJob sends when the toolbar should not be
                // visible.
                if (contentRect != Rect.Zero) {
                    val textToolbar: TextToolbar? = controller.textToolbar
                    // Nothing is delivered while the text toolbar is null.
                    if (textToolbar != null) {
                        val textFieldState: TransformedTextFieldState = controller.textFieldState
                        // A null action leaves that item out of the menu. Copy and cut need a
                        // non-empty selection, and neither is offered in a password field.
                        val onCopy = if (!textFieldState.visualText.selection.collapsed && !controller.isPassword) ControllerAction(0, controller, controller) else null
                        val onPaste = if (!controller.canPaste()) null else ControllerAction(1, controller, controller)
                        val onCut = if (!textFieldState.visualText.selection.collapsed && controller.enabled && !controller.readOnly && !controller.isPassword) ControllerAction(2, controller, controller) else null
                        // Select all is offered only when the selection does not already cover the
                        // text: with length 5 and selection 0..5, it is omitted. After selecting,
                        // the state moves to Selection, so the menu stays up for the new range.
                        val onSelectAll = if (textFieldState.visualText.selection.length != textFieldState.visualText.length) { { controller.selectAll(); controller.updateTextToolbarState(TextToolbarState.Selection) } } else null
                        (textToolbar as AndroidTextToolbar).showMenu(contentRect, onCopy, onPaste, onCut, onSelectAll)
                    }
                } else controller.hideTextToolbar()
            }
        }
    }
}

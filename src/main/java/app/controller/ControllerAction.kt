/*
 * Runs one clipboard action on target, chosen by index, and then sets owner's toolbar state to
 * None, which makes ObserveEventsJob emit Rect.Zero so StateEmitter hides the menu. StateEmitter
 * builds it with indices 0, 1 and 2 and passes one controller as both owner and target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.controller

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState

class ControllerAction(
    private val index: Int,
    private val owner: TextFieldSelectionState,
    private val target: TextFieldSelectionState,
) : () -> Unit {
    override operator fun invoke() {
        when (index) {
            0 -> target.copy(true)
            1 -> target.paste()
            else -> target.cut()
        }

        // Runs after every index; indices other than 0 and 1 call cut().
        owner.updateTextToolbarState(TextToolbarState.None)
    }
}

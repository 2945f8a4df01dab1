package app.listing

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * An actionKind from 0 to 4 calls moveFocus(6) on the focus manager. Kind 5 and any other value, negatives
 * included, call clearFocus instead.
 */
class KeyboardActionsHandler(
    @JvmField val focusManager: FocusManager,
    @JvmField val actionKind: Int
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val keyboardScope = scope as KeyboardActionScope
        when (actionKind) {
            0 -> {
                // Move focus with direction code 6
                focusManager.moveFocus(6)
            }
            1 -> {
                focusManager.moveFocus(6)
            }
            2 -> {
                focusManager.moveFocus(6)
            }
            3 -> {
                focusManager.moveFocus(6)
            }
            4 -> {
                focusManager.moveFocus(6)
            }
            5 -> {
                focusManager.clearFocus()
            }
            else -> {
                focusManager.clearFocus()
            }
        }
        return Unit
    }
}

package app.listing

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * An actionKind from 0 to 4 calls e(6) on the focus owner. Kind 5 and any other value, negatives
 * included, call q0.g_2.a instead.
 */
class KeyboardActionsHandler(
    @JvmField val focusOwner: FocusManager,
    @JvmField val actionKind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val keyboardScope = p1 as KeyboardActionScope
        when (actionKind) {
            0 -> {
                // Move focus with direction code 6
                (focusOwner as FocusManager).moveFocus(6)
            }
            1 -> {
                (focusOwner as FocusManager).moveFocus(6)
            }
            2 -> {
                (focusOwner as FocusManager).moveFocus(6)
            }
            3 -> {
                (focusOwner as FocusManager).moveFocus(6)
            }
            4 -> {
                (focusOwner as FocusManager).moveFocus(6)
            }
            5 -> {
                focusOwner.clearFocus()
            }
            else -> {
                focusOwner.clearFocus()
            }
        }
        return Unit
    }
}

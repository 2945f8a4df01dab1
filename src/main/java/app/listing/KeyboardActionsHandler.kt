package app.listing

import L.I0_2

/**
 * An actionKind from 0 to 4 calls e(6) on the focus owner. Kind 5 and any other value, negatives
 * included, call q0.g_2.a instead.
 */
class KeyboardActionsHandler(
    @JvmField val focusOwner: q0.g_2,
    @JvmField val actionKind: Int
) : O6.c_2 {
    override fun invoke(p1: Any?): Any? {
        val keyboardScope = p1 as I0_2
        when (actionKind) {
            0 -> {
                // Move focus with direction code 6
                (focusOwner as androidx.compose.ui.focus.b_2).e(6)
            }
            1 -> {
                (focusOwner as androidx.compose.ui.focus.b_2).e(6)
            }
            2 -> {
                (focusOwner as androidx.compose.ui.focus.b_2).e(6)
            }
            3 -> {
                (focusOwner as androidx.compose.ui.focus.b_2).e(6)
            }
            4 -> {
                (focusOwner as androidx.compose.ui.focus.b_2).e(6)
            }
            5 -> {
                q0.g_2.a(focusOwner)
            }
            else -> {
                q0.g_2.a(focusOwner)
            }
        }
        return B6.p_2.a
    }
}

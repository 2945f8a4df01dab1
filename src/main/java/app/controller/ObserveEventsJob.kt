/*
 * Feeds StateEmitter with kind 1 from a snapshotFlow that re-reads the toolbar state and the
 * selection whenever either changes. Each result is either the content rectangle or Rect.Zero, and
 * snapshotFlow skips a result equal to the previous one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.controller

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Rect

class ObserveEventsJob(
    private val controller: TextFieldSelectionState,
) {
    suspend fun run() {
        snapshotFlow {
            // The toolbar shows the content rectangle only while it is asked for the current state.
            val isCollapsed = controller.textFieldState.visualText.selection.collapsed
            // Cursor state with selection 3..3 is visible. Selection state with the same collapsed
            // 3..3 is not, so Rect.Zero goes out and the toolbar hides.
            val visible = controller.textToolbarState == TextToolbarState.Cursor && isCollapsed ||
                controller.textToolbarState == TextToolbarState.Selection && !isCollapsed
            if (visible) controller.getContentRect() else Rect.Zero
        }.collect(StateEmitter(1, controller))
    }
}

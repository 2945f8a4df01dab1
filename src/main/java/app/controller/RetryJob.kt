/*
 * Keeps cursor handle drag detection running on one pointer input scope for the controller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.controller

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope

class RetryJob(
    private val controller: TextFieldSelectionState,
    private val source: PointerInputScope
) {
    /**
     * with(controller) supplies the controller as receiver, because detectCursorHandleDragGestures
     * is reached through it.
     */
    suspend fun run() {
        // Suspends until the cursor handle drag gestures return for this source.
        with(controller) { source.detectCursorHandleDragGestures() }
    }
}

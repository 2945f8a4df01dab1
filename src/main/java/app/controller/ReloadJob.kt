@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.controller

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.input.pointer.PointerInputScope

class ReloadJob(
    private val source: PointerInputScope,
    private val controller: TextFieldSelectionState,
    private val force: Boolean
) {
    suspend fun run() {
        // Suspends until the selection handle drag gestures return, passing the force flag.
        with(controller) { source.detectSelectionHandleDragGestures(force) }
    }
}

/*
 * Hides the cursor handle and the toolbar through StateEmitter kind 0 whenever the characters of
 * the visual text change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.controller

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

class ObserveStateJob(
    private val controller: TextFieldSelectionState,
) {
    suspend fun run() {
        // drop(1) skips the text present when collection starts, so only later edits trigger the
        // hide.
        snapshotFlow { controller.textFieldState.visualText }.distinctUntilChanged(ContentEqualsFunction.instance).drop(1).collect(StateEmitter(0, controller))
    }
}

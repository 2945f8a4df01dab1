package app.feed2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The body ScopedLaunchAction launches: expands the sheet, or hides it when expand is false. */
@OptIn(ExperimentalMaterial3Api::class)
class SheetVisibilityBlock(private val expand: Boolean, private val sheetState: SheetState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (expand) sheetState.expand() else sheetState.hide()
    }
}

/*
 * Supplies a bold "Done" text as a reusable composable row-content lambda, so callers can pass
 * this object directly as a button label.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object DoneButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text("Done", fontWeight = FontWeight.Bold)
    }
}

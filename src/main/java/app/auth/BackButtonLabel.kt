/*
 * Supplies a plain "Back" text as a reusable composable row-content lambda for button labels.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object BackButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text("Back")
    }
}

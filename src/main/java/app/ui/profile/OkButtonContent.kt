/*
 * Gives a button row the plain "OK" label and ignores the RowScope argument.
 */
package app.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

object OkButtonContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = "OK")
    }
}

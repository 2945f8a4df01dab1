/*
 * Row content for a cancel button: a single normal-weight Cancel text, given as an object so the
 * same instance serves as button content.
 */
package app.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object PlainCancelButtonContent : @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(
        scope: RowScope
    ) {
        Text(
            "Cancel",
            fontWeight = FontWeight.Normal
        )
    }
}

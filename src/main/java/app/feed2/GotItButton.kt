/*
 * Supplies a bold "Got it" text as button content, shaped to fit a slot that passes a RowScope.
 */
package app.feed2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

private object GotItButton : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(buttonScope: RowScope) {
        Text("Got it", fontWeight = FontWeight.Bold)
    }
}

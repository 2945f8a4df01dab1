/*
 * Supplies a bold "Sign In" text as button content, shaped to fit a slot that passes a RowScope.
 */
package app.feed2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

private object SignInButton : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(buttonScope: RowScope) {
        Text("Sign In", fontWeight = FontWeight.Bold)
    }
}

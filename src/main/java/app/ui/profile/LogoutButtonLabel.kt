/*
 * Renders white, medium-weight "Logout" text, to be placed inside a button whose background comes
 * from the caller.
 */
package app.ui.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
fun LogoutButtonLabel() {
    Text(text = "Logout", color = Color.White, fontWeight = FontWeight.Medium)
}

/*
 * Supplies a back button's label as fixed "Back" text, drawn in a row scope such as a button's
 * content lambda.
 */
package app.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.BackButtonContent() {
    Text(
        text = "Back",
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold
    )
}

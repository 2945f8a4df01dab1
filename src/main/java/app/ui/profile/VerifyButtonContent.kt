/*
 * Builds a verify button's content from a 16dp verified icon, a 4dp gap and a semibold 13sp
 * "Verify" label, for use inside a row such as a Material button's content lambda.
 */
package app.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.VerifyButtonContent() {
    Icon(
        imageVector = Icons.Filled.Verified,
        contentDescription = "Verify",
        modifier = Modifier.size(16.dp)
    )
    // This is the same 4dp gap as in the buy-credits and edit contents, so these buttons space
    // their icon and label alike.
    Spacer(Modifier.width(4.dp))
    Text(
        text = "Verify",
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold
    )
}

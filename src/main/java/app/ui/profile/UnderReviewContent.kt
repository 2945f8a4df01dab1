/*
 * Renders a centered "Under Review" status line in a Row it creates itself: an info icon, then
 * text, both tinted the same fixed color. Its layout matches the payment status line exactly; only
 * the wording differs.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun UnderReviewContent() {
    Row(
        modifier = Modifier.padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services read only the text that follows.
        Icon(Icons.Filled.Info, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color(0xFFF59E0B))
        Spacer(Modifier.width(4.dp))
        // The text color is the same literal as the icon tint, so keep the two in step.
        Text("Under Review", color = Color(0xFFF59E0B), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

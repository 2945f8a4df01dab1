/*
 * Shows a centered status line: an info icon beside "Payment Under Review" text, both tinted with
 * one fixed color. Unlike the button contents, it builds its own Row, so a caller can place it in
 * any layout.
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
fun PaymentUnderReviewContent() {
    Row(
        modifier = Modifier.padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon tint repeats the literal color used for the text below, so changing the color
        // means editing both lines.
        Icon(Icons.Filled.Info, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color(0xFFF59E0B))
        Spacer(Modifier.width(4.dp))
        Text("Payment Under Review", color = Color(0xFFF59E0B), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

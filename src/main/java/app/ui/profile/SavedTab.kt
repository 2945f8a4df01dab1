/*
 * Draws the Saved tab label in one row: a 16 dp bookmark icon, a 4 dp gap, then 12 sp
 * medium-weight text.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bookmark
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SavedTab() {
    // Vertical centring keeps the fixed-size icon and the text on one centre line, whatever height
    // the text line takes.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon's contentDescription gives it a spoken name of its own.
        Icon(
            Icons.Outlined.Bookmark,
            contentDescription = "Saved",
            modifier = Modifier.size(16.dp),
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = "Saved", fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}

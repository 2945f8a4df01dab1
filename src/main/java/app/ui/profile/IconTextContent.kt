/*
 * Draws an icon chosen by the caller followed by a label, in one vertically centered row. The
 * caller supplies the icon tint, while the label always uses the theme's onSurfaceVariant color at
 * 11sp and medium weight. As a @Composable () -> Unit object, it can be handed to any slot that
 * takes content without arguments.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class IconTextContent(
    private val icon: ImageVector,
    private val tint: Color,
    private val label: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = androidx.compose.ui.Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description, so the label alone carries the meaning for
            // accessibility.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier.size(12.dp),
                tint = tint
            )
            Spacer(androidx.compose.ui.Modifier.width(4.dp))
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

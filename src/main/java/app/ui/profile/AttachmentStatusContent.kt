/*
 * Renders a compact status line for one attachment, choosing icon, tint and wording from the
 * attached flag. When attached it shows a check icon with a fixed color and "<name> Attached".
 * Otherwise it shows a close icon in the theme's error color and "Missing <name>". The class
 * implements the @Composable () -> Unit function type, so an instance can be passed wherever such
 * a content lambda is expected, and it draws each time it is invoked.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class AttachmentStatusContent(
    private val attached: Boolean,
    private val name: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = androidx.compose.ui.Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The description is null because the text beside the icon already states the same
            // status.
            Icon(
                imageVector = if (attached) Icons.Default.CheckCircle else Icons.Default.Close,
                contentDescription = null,
                modifier = androidx.compose.ui.Modifier.size(12.dp),
                tint = if (attached) Color(0xFF10B981) else MaterialTheme.colorScheme.error
            )
            Text(
                text = if (attached) "$name Attached" else "Missing $name",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

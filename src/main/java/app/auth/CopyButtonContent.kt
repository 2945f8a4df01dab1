/*
 * Supplies shared inner content for a copy button: a 14dp copy icon, a 4dp gap and a 12sp "Copy"
 * label, laid out in the caller's row.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

internal object CopyButtonContent {
    /**
     * It is a stored lambda rather than a composable function, so it can be passed directly as a
     * row-scoped content slot.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.ContentCopy,
            contentDescription = "Copy",
            modifier = Modifier.size(14.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(text = "Copy", fontSize = 12.sp)
    }
}

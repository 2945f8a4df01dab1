/*
 * Draws a call button for a top bar row, and tapping it only shows a short "Call unavailable"
 * toast. The click handler is remembered per context, so it is rebuilt only when the context
 * changes.
 */
package app.chat.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

@Composable
fun RowScope.TopBarCallIcon(context: Context, colors: InboxColors) {
    IconButton(onClick = remember(context) {
        { Toast.makeText(context, "Call unavailable", Toast.LENGTH_SHORT).show() }
    }) {
        CallIconContent(colors).invoke(currentComposer, 0)
    }
}

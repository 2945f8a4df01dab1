/*
 * Supplies the inner content for a message button: a message icon, a 6dp gap and a bold "Message"
 * label in one row. It is an object typed as a composable RowScope lambda, so a button can take it
 * directly as content.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Message
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object MessageButtonContent: @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope
    ) {
            // The 18dp size and the 6dp spacer below match the call and mark-as-sold contents. The
            // icon has no content description, so only the label is announced.
            Icon(
                imageVector = Icons.Filled.Message,
                contentDescription = null,
                modifier = Modifier.size(
                    18.dp
                )
            )
            Spacer(
                modifier = Modifier.width(
                    6.dp
                )
            )
            Text(
                text = "Message",
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
    }
}

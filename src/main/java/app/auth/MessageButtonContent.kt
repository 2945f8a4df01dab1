package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Message
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared stateless label made of an 18.dp message icon, a 6.dp gap and the word "Message".
 */
object MessageButtonContent: Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$Button`: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // Skipping happens only when the flags masked by 17 equal 16 and the composer reports
        // skipping. Otherwise the row is emitted again.
        if ((((`$changed` and 17) != 16) || (!`$composer`.skipping))) {
            // contentDescription is null because the text next to it already names the action.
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
            // This label is Bold where the other button labels use SemiBold. maxLines = 1 stops it
            // wrapping.
            Text(
                text = "Message",
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            return
        }
        `$composer`.skipToGroupEnd()
    }
}

/*
 * Supplies the inner content for a mark-as-sold button: a check-circle icon, a 6dp gap and a "Mark
 * as Sold" label, placed left to right in the caller's row. Because it is an object typed as a
 * composable RowScope lambda, it can be handed straight to a button's content slot.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object MarkSoldButtonContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope
    ) {
            Icon(
                imageVector = Icons.Filled.CheckCircle,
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
            // maxLines = 1 keeps this label, the longest of the button captions here, from
            // wrapping inside a narrow button.
            Text(
                text = "Mark as Sold",
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
    }
}

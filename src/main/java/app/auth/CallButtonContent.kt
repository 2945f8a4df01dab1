/*
 * Supplies the inner content for a call button: a phone icon, a 6dp gap and a one-line "Call"
 * label, emitted in that order into the row of whatever button or Row invokes it. Because it is a
 * single object typed as a composable RowScope lambda, it can be passed directly as a button's
 * content argument.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call

object CallButtonContent: @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope
    ) {
            // The icon has no content description, so accessibility services read only the text
            // label.
            Icon(
                imageVector = Icons.Filled.Call,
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
                text = "Call",
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
    }
}

package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared stateless label pairing an 18.dp icon with the text "Mark as Sold".
 */
object MarkSoldButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        `$this$Button`: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // Earlier output is kept only when the flags masked by 17 equal 16 and the composer is
        // skipping.
        if ((((`$changed` and 17) != 16) || (!`$composer`.skipping))) {
            // The icon is decorative, so the text carries the meaning for accessibility.
            Icon(
                imageVector = android.support.v4.media.session.a_2.r(),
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
            // A single line stops this longer label from wrapping and growing the button height.
            Text(
                text = "Mark as Sold",
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
            return
        }
        `$composer`.skipToGroupEnd()
    }
}

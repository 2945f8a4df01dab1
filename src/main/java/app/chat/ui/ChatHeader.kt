/*
 * Draws a chat header with a title on one line, cut with an ellipsis when too long and shown as
 * "Chat" when null. While typing holds true, a small gold "typing..." line appears beneath the
 * title.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Composable
fun ChatHeader(title: String?, colors: InboxColors, typing: State<Boolean>) {
    Column {
        Text(
            text = title ?: "Chat",
            color = colors.textPrimaryColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // Reading typing.value here makes the header recompose whenever the flag flips.
        if (typing.value) {
            Text(
                text = "typing...",
                color = colors.goldColor,
                fontSize = 12.sp
            )
        }
    }
}

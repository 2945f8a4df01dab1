/*
 * Shows a small optional subtitle line inside an animated-visibility block.
 */
package app.listing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun AnimatedVisibilityScope.AnimatedSubtitle(text: String?) {
    // A null text renders as an empty string, so the Text still takes up its padded space. The
    // color is a fixed value, not taken from a theme.
    Text(
        text = text ?: "",
        modifier = Modifier.padding(start = 8.dp, top = 2.dp),
        color = Color(0xFFEF4444),
        fontSize = 11.sp,
    )
}

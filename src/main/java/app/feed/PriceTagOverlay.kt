package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Placeholder row shaped like a price tag: a 22dp circle, an 80x12dp bar, a 13dp circle and a
 * 45x12dp bar. Every shape gets the same progress state and colors, so they all share one shimmer
 * input.
 */
@Composable
private fun PriceTagOverlay(progress: State<Float>, colors: List<Color>) {
    Row(
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(22.dp).shimmer(progress, colors, CircleShape))
        Box(modifier = Modifier.width(80.dp).height(12.dp).shimmer(progress, colors, RoundedCornerShape(4.dp)))
        Box(modifier = Modifier.size(13.dp).shimmer(progress, colors, CircleShape))
        Box(modifier = Modifier.width(45.dp).height(12.dp).shimmer(progress, colors, RoundedCornerShape(6.dp)))
    }
}

/*
 * Draws a two-line title placeholder: two 12dp bars stacked in a padded column, both given the
 * same progress state and colors so they shimmer as one.
 */
package app.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun TitleOverlay(progress: State<Float>, colors: List<Color>) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
    ) {
        // Widths are fractions of the column width, so the 85% and 55% bars keep their ratio at
        // any screen size.
        Box(modifier = Modifier.fillMaxWidth(0.85f).height(12.dp).shimmer(progress, colors, RoundedCornerShape(3.dp)))
        Box(modifier = Modifier.fillMaxWidth(0.55f).height(12.dp).shimmer(progress, colors, RoundedCornerShape(3.dp)))
    }
}

/*
 * Builds a cached draw block that fills the whole area behind the content with a linear gradient
 * of colors, running diagonally from the top-left corner to (w, w).
 */
package app.feed

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class DrawBehindFactory(
    private val widthState: State<Float>,
    private val colors: List<Color>,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult = with(scope) {
        onDrawBehind {
            // Read at draw time, so a new width redraws without rebuilding the cache; e.g. 200
            // ends the gradient at (200, 200).
            val extent = widthState.value
            drawRect(
                brush = Brush.linearGradient(
                    colors = colors,
                    start = Offset.Zero,
                    end = Offset(extent, extent),
                ),
            )
        }
    }
}

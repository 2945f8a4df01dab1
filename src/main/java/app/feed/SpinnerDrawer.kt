/*
 * Draws a loading spinner in three parts. A thin full ring is drawn in tint. A rounded 110-degree
 * arc in foregroundColor is turned by headProgress. An inner rounded 140-degree arc in
 * backgroundColor is turned by tailProgress. Both progress states are read inside the draw call,
 * so a change in either redraws the spinner.
 */
package app.feed

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp

class SpinnerDrawer(
    private val strokeDp: Dp,
    private val sizeDp: Dp,
    private val tint: Color,
    private val headProgress: State<Float>,
    private val tailProgress: State<Float>,
    private val foregroundColor: Color,
    private val backgroundColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        with(canvas) {
            // Converted from Dp to pixels on each draw, so the sizes follow the current density.
            val stroke = strokeDp.toPx()
            val size = sizeDp.toPx()
            // With no topLeft or size, this circle and the head arc fill the draw area, centered,
            // with a radius of half its smaller side.
            drawCircle(
                color = tint,
                style = Stroke(width = stroke * 0.8f),
            )
            val head = headProgress.value
            // headProgress is used directly as degrees about the area's center; the start angle of
            // -90 puts the arc's beginning at 12 o'clock before rotation.
            rotate(degrees = head) {
                drawArc(
                    color = foregroundColor,
                    startAngle = -90f,
                    sweepAngle = 110f,
                    useCenter = false,
                    style = Stroke(width = stroke, cap = StrokeCap.Round),
                )
            }
            // Example: a stroke of 4 px and a sizeDp of 48 px give an inset of 8 and a 32 px inner
            // square starting at (8, 8).
            val inset = 2f * stroke
            val tail = tailProgress.value
            rotate(degrees = tail) {
                val inner = size - inset * 2
                drawArc(
                    color = backgroundColor,
                    startAngle = 45f,
                    sweepAngle = 140f,
                    useCenter = false,
                    topLeft = Offset(x = inset, y = inset),
                    size = Size(inner, inner),
                    style = Stroke(width = stroke * 0.85f, cap = StrokeCap.Round),
                )
            }
        }
    }
}

/*
 * Clips content to the left part of its bounds at full height; fraction 0.5 on a 200-px-wide box
 * keeps x 0 to 100.
 */
package app.ui.profile

import androidx.compose.ui.geometry.Rect
import androidx.compose.foundation.shape.GenericShape

internal fun FractionalWidthShape(fraction: Float): GenericShape =
    GenericShape { size, _ ->
        addRect(
            Rect(
                left = 0f,
                top = 0f,
                right = size.width * fraction,
                bottom = size.height,
            )
        )
    }

/*
 * Hides content while keeping it in the layout: when not shown it is fully transparent and moved
 * 10000 pixels down.
 */
package app.feed2

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAlphaBlock(
    val shown: Boolean,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = if (shown) 1f else 0f
        graphicsLayer.translationY = if (shown) 0f else 10000f
    }
}

package app.bookmark

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.auth.ScreenCallbacks
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable

class BookmarkIconContent(
    private val scaleAnim: Animatable<Float, *>,
    private val alphaAnim: Animatable<Float, *>
)

{
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Recreated only when one of the animations changes
        val callbacks = remember(scaleAnim, alphaAnim) {
            // Keeping one instance across recompositions means graphicsLayer receives the same callbacks
            // object until either animation changes.
            ScreenCallbacks(4, scaleAnim, alphaAnim)
        }
        // The callbacks object is combined with the 110 dp-sized modifier.
        Icon(
            Icons.Filled.Bookmark,
            "Bookmarked",
            Modifier.size(110.dp).graphicsLayer(callbacks as GraphicsLayerScope.() -> Unit),
            AccentGold
        )
    }
}

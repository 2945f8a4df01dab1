package app.bookmark

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.auth.ScreenCallbacks
import androidx.compose.ui.Modifier as o_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.AnimatedVisibilityScope as v_2
import androidx.compose.animation.core.Animatable as c_2

class BookmarkIconContent(
    private val scaleAnim: c_2<Float, *>,
    private val alphaAnim: c_2<Float, *>
)

{
    @Composable
    operator fun v_2.invoke() {
        // Recreated only when one of the animations changes
        val callbacks = remember(scaleAnim, alphaAnim) {
            // Keeping one instance across recompositions means a_2.a receives the same callbacks
            // object until either animation changes.
            ScreenCallbacks(4, scaleAnim, alphaAnim)
        }
        // The callbacks object is combined with the 110f-sized modifier.
        Icon(
            Icons.Filled.Bookmark,
            "Bookmarked",
            o_2.size(110.dp).graphicsLayer(callbacks as GraphicsLayerScope.() -> Unit),
            Color(0xFFE5C158) // Gold color
        )
    }
}

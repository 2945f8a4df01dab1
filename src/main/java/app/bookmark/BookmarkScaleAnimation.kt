/*
 * Animates scale from its current value to 1.25 with a stiff spring, suspending until the spring
 * settles.
 */
package app.bookmark

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring

/**
 * Springs the scale animation up to 1.25
 */
class BookmarkScaleAnimation(
    private val scaleAnim: Animatable<Float, *>
)

{
    suspend operator fun invoke() {
        val scaleSpec = spring<Float>(stiffness = 1500f, visibilityThreshold = null)

        scaleAnim.animateTo(1.25f, scaleSpec)
    }
}

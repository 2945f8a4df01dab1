package app.bookmark

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

/**
 * Tweens the animation to 0 over 150 ms
 */
class BookmarkFadeAnimation(
    private val alphaAnim: Animatable<Float, *>
)

{
    suspend operator fun invoke() {
        val alphaSpec = tween<Float>(150)
        // Suspends until animateTo returns, so the fade job ends no earlier.
        alphaAnim.animateTo(0f, alphaSpec)
    }
}

package app.bookmark

import v.c_2
import v.d_2

/**
 * Tweens the animation to 0 over 150 ms
 */
class BookmarkFadeAnimation(
    private val alphaAnim: c_2<Float, *>
)

{
    suspend operator fun invoke() {
        val alphaSpec = d_2.o<Float>(150)
        // Suspends until c returns, so the fade job ends no earlier.
        alphaAnim.c(0f, alphaSpec)
    }
}

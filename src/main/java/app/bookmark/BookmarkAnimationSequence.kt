/*
 * Plays one bookmark animation. It sets the visibility flag and resets scale and alpha. It then
 * runs the spring scale and the fade concurrently in the caller's scope, waits for both, and
 * clears the flag after 350 ms.
 */
package app.bookmark

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.animation.core.Animatable

/**
 * Orchestrates the full animation sequence
 */
class BookmarkAnimationSequence(
    private val scaleAnim: Animatable<Float, *>,
    private val alphaAnim: Animatable<Float, *>,
    private val showAnim: MutableState<Boolean>
)

{
    suspend operator fun invoke(scope: CoroutineScope) {
        showAnim.value = true

        scaleAnim.snapTo(0.3f)
        alphaAnim.snapTo(-15f)

        val scaleJob = scope.launch {
            BookmarkScaleAnimation(scaleAnim)()
        }

        val fadeJob = scope.launch {
            BookmarkFadeAnimation(alphaAnim)()
        }

        // Both jobs are joined first, so the 350 ms pause starts only after the later of the two
        // ends.
        scaleJob.join()
        fadeJob.join()
        delay(350)
        showAnim.value = false
    }
}

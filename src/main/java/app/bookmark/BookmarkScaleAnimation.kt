package app.bookmark

import v.c_2
import v.d_2

/**
 * Springs the scale animation up to 1.25
 */
class BookmarkScaleAnimation(
    private val scaleAnim: c_2<Float, *>
)

{
    suspend operator fun invoke() {
        val scaleSpec = d_2.n<Float>(1500f, null)

        // scaleJob.join in the sequence waits until this call returns.
        scaleAnim.c(1.25f, scaleSpec)
    }
}

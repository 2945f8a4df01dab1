package app.bookmark

import W.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.a_2
import app.auth.ScreenCallbacks
import l0.o_2
import n3.f_2
import s0.Q_2
import u.v_2
import v.c_2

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
            f_2.o(),
            "Bookmarked",
            a_2.a(androidx.compose.foundation.layout.c_2.m(o_2.a, 110f), callbacks),
            Q_2.d(0xFFE5C158) // Gold color
        )
    }
}

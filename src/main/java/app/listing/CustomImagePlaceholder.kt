package app.listing

import D.I0_2
import D.L0_2
import W.L2_2
import W.Y6_2
import app.theme.AccentColors

/**
 * Draws an icon and the "Custom Image" label, both tinted with colors.color.
 */
class CustomImagePlaceholder(@JvmField val colors: AccentColors) : O6.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as I0_2, p2 as Z.o_2, (p3 as Number).toInt())
        return B6.p_2.a
    }

    fun invoke(rowScope: I0_2, composer: Z.o_2, changed: Int) {
        // Returns early only when changed has bit 0 clear and bit 4 set and E() is true. Otherwise
        // everything below is emitted.
        if ((changed and 17) == 16) {
            if ((composer as Z.t_2).E()) {
                composer.S()
                return
            }
        }

        // Icon vector, built once and cached
        var icon = androidx.work.D_2.a
        // The vector is kept in a shared static field. It is built only while that field is null,
        // then reused by every later call and every instance. Path edits therefore never replace a
        // vector already cached in the running process.
        if (icon == null) {
            val builder = y0.e_2("Filled.AddPhotoAlternate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val pathFillType = y0.N_2.a
            val fill = s0.Y_2(s0.t_2.b)
            val path = a6.b_2(3).apply {
                i(19.0f, 7.0f)
                m(2.99f)
                k(-1.99f, 0.01f, -2.0f, 0.0f)
                g(17.0f, 7.0f)
                f(-3.0f)
                k(0.01f, -1.99f, 0.0f, -2.0f)
                f(3.0f)
                g(17.0f, 2.0f)
                f(2.0f)
                m(3.0f)
                f(3.0f)
                m(2.0f)
                f(-3.0f)
                b()
                i(16.0f, 11.0f)
                g(16.0f, 8.0f)
                f(-3.0f)
                g(13.0f, 5.0f)
                g(5.0f, 5.0f)
                d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                m(12.0f)
                d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                f(12.0f)
                d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                m(-8.0f)
                f(-3.0f)
                b()
                i(5.0f, 19.0f)
                h(3.0f, -4.0f)
                h(2.0f, 3.0f)
                h(3.0f, -4.0f)
                h(4.0f, 5.0f)
                g(5.0f, 19.0f)
                b()
            }
            y0.e_2.a(builder, path.b, fill, 1.0f, 2, 1.0f)
            icon = builder.b()
            androidx.work.D_2.a = icon
        }

        val tint = colors.color

        L2_2.Icon_ww6aTOc(icon, null, androidx.compose.foundation.layout.c_2.m(l0.o_2.a, 16 * 1.0f), tint, composer, 432, 0)

        L0_2.Spacer(androidx.compose.foundation.layout.c_2.q(l0.o_2.a, 4 * 1.0f), composer, 6)

        Y6_2.Text__4IGK_g(
            "Custom Image",
            null,
            colors.color,
            a.a_2.I(12),
            null,
            Y0.l.f,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            199686,
            0,
            131026
        )
    }
}

package app.listing

import W.L2_2
import W.c1_2
import Z.p0_2
import android.graphics.Bitmap
import app.theme.AccentColors

/**
 * A fixed 68 by 90 cover tile that shows coverState's bitmap, with a small corner badge coloured
 * from item.
 */
class CoverItem(
    @JvmField val style: c1_2,
    @JvmField val item: AccentColors,
    @JvmField val coverState: Z.f0_2
) : O6.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as E.e_2, p2 as Z.o_2, (p3 as Number).toInt())
        return B6.p_2.a
    }

    fun invoke(itemScope: E.e_2, composer: Z.o_2, flag: Int) {
        if ((flag and 17) == 16 && (composer as Z.t_2).E()) {
            (composer as Z.t_2).S()
            return
        }

        val baseModifier = l0.o_2.a
        val modifier = androidx.compose.foundation.layout.c_2.n(baseModifier, 68 * 1.0f, 90 * 1.0f)
        // Clip, border and badge all use the same shape helper, and the clip and border share the
        // corner value 12, so the 2.5 border in item.color follows the clipped edge.
        val clipModifier = C0.d_2.o(modifier, K.f_2.a(12 * 1.0f))

        val backgroundColor = style.F
        val shape = s0.Q_2.a
        val backgroundModifier = androidx.compose.foundation.a_2.b(clipModifier, backgroundColor, shape)

        val borderColor = item.color
        val borderModifier = n3.f_2.f(backgroundModifier, 2.5f * 1.0f, borderColor, K.f_2.a(12 * 1.0f))

        val alignment = l0.b_2.a
        val boxMeasurePolicy = D.s_2.d(alignment, false)

        val currentCompositeKeyHash = Z.k.getCurrentCompositeKeyHash(composer, 0)
        val composerImpl = composer as Z.t_2
        val compositionContext: p0_2 = composerImpl.n()
        val modifierD = l0.a_2.d(composer, borderModifier)

        val nodeConstructor = K0.j_2.b
        val applierV = composerImpl.a_3

        composerImpl.c0()
        if (composerImpl.O) composerImpl.m(nodeConstructor) else composerImpl.l0()

        val setMeasurePolicy: K0.h_2 = K0.j_2.f
        Z.d_2.C(composer, boxMeasurePolicy, setMeasurePolicy)

        val setCompositionLocalMap: K0.h_2 = K0.j_2.e
        Z.d_2.C(composer, compositionContext, setCompositionLocalMap)

        val setCompositeKeyHash: K0.h_2 = K0.j_2.g
        if (composerImpl.O || composerImpl.N() != currentCompositeKeyHash) {
            m5.s_2.l(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
        }

        val setModifier: K0.h_2 = K0.j_2.d
        Z.d_2.C(composer, modifierD, setModifier)

        // Inner content
        val boxScope = androidx.compose.foundation.layout.b_2.a

        // Image
        val listingItems = ListingData.items
        // Precondition: coverState must hold a Bitmap. A null value throws at the !! below, and
        // another type fails this cast.
        val bitmap = coverState.getValue() as Bitmap?
        val bitmapPainter = s0.g_2(bitmap!!)
        val crop = I0.i_2.b

        w.d0_2.Image_5h_nEew(
            bitmapPainter,
            "Custom Cover",
            androidx.compose.foundation.layout.c_2.c,
            null,
            crop,
            0.0f,
            null,
            0,
            composer,
            25008,
            232
        )

        // Badge
        val badgeAlignment = boxScope.align(baseModifier, l0.b_2.c)
        // The badge is 18 square inside 4 padding. It is filled with the border colour so it
        // matches the outline, and its icon is tinted with item.contentColor.
        val badgeModifierA = androidx.compose.foundation.layout.a_2.i(badgeAlignment, 4 * 1.0f)
        val badgeModifierC = androidx.compose.foundation.layout.c_2.m(badgeModifierA, 18 * 1.0f)

        val shapeCircle = K.f_2.a
        val badgeBackground = androidx.compose.foundation.a_2.b(badgeModifierC, borderColor, shapeCircle)

        val badgeMeasurePolicy = D.s_2.d(l0.b_2.e, false)
        val currentCompositeKeyHash2 = Z.k.getCurrentCompositeKeyHash(composer, 0)
        val compositionContext2: p0_2 = composerImpl.n()
        val modifierD2 = l0.a_2.d(composer, badgeBackground)

        composerImpl.c0()
        if (composerImpl.O) composerImpl.m(nodeConstructor) else composerImpl.l0()

        Z.d_2.C(composer, badgeMeasurePolicy, setMeasurePolicy)
        Z.d_2.C(composer, compositionContext2, setCompositionLocalMap)
        if (composerImpl.O || composerImpl.N() != currentCompositeKeyHash2) {
            m5.s_2.l(currentCompositeKeyHash2, composerImpl, currentCompositeKeyHash2, setCompositeKeyHash)
        }
        Z.d_2.C(composer, modifierD2, setModifier)

        val iconVector = androidx.media3.common.audio.m_2.u()
        val iconTint = item.contentColor

        L2_2.Icon_ww6aTOc(iconVector, null, androidx.compose.foundation.layout.c_2.m(baseModifier, 12 * 1.0f), iconTint, composer, 432, 0)

        // The first r(true) closes the badge node and the second closes the outer tile. Both must
        // stay matched to the two c0() calls above, in this order.
        composerImpl.r(true)
        composerImpl.r(true)
    }
}

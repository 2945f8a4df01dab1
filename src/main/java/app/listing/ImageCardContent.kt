package app.listing

import D.F0_2
import W.I2_2
import W.L2_2
import W.Y6_2
import W.c1_2
import Z.p0_2
import androidx.compose.foundation.layout.FillElement
import app.preview.AndroidViewLambda
import java.util.Locale

class ImageCardContent(
    @JvmField val viewState: Z.f0_2,
    @JvmField val dismissState: Z.f0_2,
    @JvmField val hiddenState: Z.f0_2,
    @JvmField val sizeState: Z.c0_2,
    @JvmField val durationState: Z.k0_2,
    @JvmField val style: c1_2
) : O6.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The arguments are cast without checks, so other types throw ClassCastException. p3 may
        // be any Number and is truncated to Int.
        invoke(p1 as D.F_2, p2 as Z.o_2, (p3 as Number).toInt())
        return B6.p_2.a
    }

    /**
     * The skip path needs bit 0 of changed clear and bit 4 set: 16 and 17 gives 16, so it may
     * skip, while 17 gives 17 and always recomposes.
     */
    fun invoke(cardScope: D.F_2, composer: Z.o_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 17) == 16 && (composer as Z.t_2).E()) {
            (composer as Z.t_2).S()
            return
        }
        val baseModifier = l0.o_2.a
        val modifierC: FillElement = androidx.compose.foundation.layout.c_2.c
        val alignment = l0.b_2.e
        val boxMeasurePolicyD = D.s_2.d(alignment, false)
        val currentCompositeKeyHash = Z.k.getCurrentCompositeKeyHash(composer, 0)
        val composerImpl = composer as Z.t_2
        val compositionContext: p0_2 = composerImpl.n()
        val modifierD = l0.a_2.d(composer, modifierC)

        val nodeConstructor = K0.j_2.b
        val applierV = composerImpl.a_3

        // This c0() opens the outer box and is balanced by the last r(true) at the end. The
        // overlay and the label row each open their own c0()/r(true) pair inside it, so these
        // calls must keep this nesting order.
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.m(nodeConstructor)
        } else {
            composerImpl.l0()
        }

        val setMeasurePolicy: K0.h_2 = K0.j_2.f
        Z.d_2.C(composer, boxMeasurePolicyD, setMeasurePolicy)

        val setCompositionLocalMap: K0.h_2 = K0.j_2.e
        Z.d_2.C(composer, compositionContext, setCompositionLocalMap)

        val setCompositeKeyHash: K0.h_2 = K0.j_2.g
        // The hash is written on the first pass (O true) or when the stored value differs.
        // Otherwise the write is skipped.
        if (composerImpl.O || composerImpl.N() != currentCompositeKeyHash) {
            m5.s_2.l(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
        }

        val setModifier: K0.h_2 = K0.j_2.d
        Z.d_2.C(composer, modifierD, setModifier)

        // Embedded Android view
        val intrinsicScopeMatchParent = androidx.compose.foundation.layout.b_2.a
        // Each Y(...) with its constant is closed by an r(false) below. That r(false) runs on
        // every path, including the overlay group when hiddenState is true.
        composerImpl.Y(-1761579826)
        val webViewKey = composerImpl.N()

        val kySentinel = Z.n_2.a
        val hasUnchangedPointer = webViewKey === kySentinel

        val updatedViewState = viewState
        // The factory is built and passed to i0 only when N() returns the Z.n_2.a object. Later
        // passes reuse the stored lambda, which keeps the viewState captured on first composition.
        val rememberedFactory = if (hasUnchangedPointer) {
            val factory = AndroidViewLambda(updatedViewState, 4)
            composerImpl.i0(factory)
            factory
        } else {
            webViewKey
        }
        val factoryLambda = rememberedFactory as O6.c_2

        val updateKey = C0.a_2.f(composerImpl, false, -1761574364)
        val rememberedUpdate = if (updateKey === kySentinel) {
            val update = AndroidViewLambda(updatedViewState, 5)
            composerImpl.i0(update)
            update
        } else {
            updateKey
        }
        val updateLambda = rememberedUpdate as O6.c_2

        composerImpl.r(false)

        androidx.compose.ui.viewinterop.a_2.AndroidView(factoryLambda, modifierC, updateLambda, composer, 438, 0)

        // Icon button
        composerImpl.Y(-1761567762)
        val cancelKey = composerImpl.N()
        val hasUnchangedPointer2 = cancelKey === kySentinel

        val updatedDismiss = dismissState
        // The dismiss action follows the same rule: it captures dismissState and viewState once
        // and is reused on later passes.
        val rememberedClick = if (hasUnchangedPointer2) {
            val onDismiss = CardStateAction(updatedDismiss, updatedViewState, 1)
            composerImpl.i0(onDismiss)
            onDismiss
        } else {
            cancelKey
        }
        val onDismissClick = rememberedClick as O6.a_2

        composerImpl.r(false)

        val buttonAlignment = intrinsicScopeMatchParent.align(baseModifier, l0.b_2.c)
        val buttonModifierA = androidx.compose.foundation.layout.a_2.i(buttonAlignment, 10 * 1.0f)
        val buttonModifierC = androidx.compose.foundation.layout.c_2.m(buttonModifierA, 36 * 1.0f)

        val transparentTonal = s0.t_2.b
        val alphaColor = s0.t_2.b(transparentTonal, 0.65f)
        val shapeCircle = K.f_2.a

        val backgroundModifier = androidx.compose.foundation.a_2.b(buttonModifierC, alphaColor, shapeCircle)

        // Composable lambda for Icon
        val composableLambda = h0.c_2.rememberComposableLambda(-691861910, true, CardIconContent(updatedDismiss), composer, 54)

        I2_2.IconButton(
            onDismissClick,
            backgroundModifier,
            false,
            null,
            null,
            composableLambda,
            composer,
            196614,
            28
        )

        // Overlay shown while hiddenState is false
        composerImpl.Y(-1761551637)

        val listingItems = ListingData.items

        // A null or non-Boolean state value fails this cast rather than counting as false.
        if (!(hiddenState.getValue() as Boolean)) {
            val hiddenOverlayA = androidx.compose.foundation.a_2.b(
                modifierC,
                s0.t_2.b(transparentTonal, 0.35f),
                s0.Q_2.a
            )
            val hiddenMeasurePolicyD = D.s_2.d(alignment, false)
            val currentCompositeKeyHash2 = Z.k.getCurrentCompositeKeyHash(composer, 0)
            val compositionContext2: p0_2 = composerImpl.n()
            val modifierD2 = l0.a_2.d(composer, hiddenOverlayA)

            composerImpl.c0()
            if (composerImpl.O) composerImpl.m(nodeConstructor) else composerImpl.l0()
            Z.d_2.C(composer, hiddenMeasurePolicyD, setMeasurePolicy)
            Z.d_2.C(composer, compositionContext2, setCompositionLocalMap)
            if (composerImpl.O || composerImpl.N() != currentCompositeKeyHash2) {
                m5.s_2.l(currentCompositeKeyHash2, composerImpl, currentCompositeKeyHash2, setCompositeKeyHash)
            }
            Z.d_2.C(composer, modifierD2, setModifier)

            val iconVector = H3.a_2.p()
            val iconTint = s0.t_2.b(s0.t_2.d, 0.9f)

            L2_2.Icon_ww6aTOc(iconVector, null, androidx.compose.foundation.layout.c_2.m(baseModifier, 56 * 1.0f), iconTint, composer, 3504, 0)
            // Closes the overlay node opened by c0() above, before the group's r(false).
            composerImpl.r(true)
        }
        composerImpl.r(false)

        // Size and duration labels
        val chipAlignment = intrinsicScopeMatchParent.align(baseModifier, l0.b_2.u)
        val chipsModifierA = androidx.compose.foundation.layout.a_2.i(chipAlignment, 12 * 1.0f)

        val rowMeasurePolicyF = F0_2.rowMeasurePolicy(D.l.h(8 * 1.0f), l0.b_2.x, composer, 6)
        val currentCompositeKeyHash3 = Z.k.getCurrentCompositeKeyHash(composer, 0)
        val compositionContext3: p0_2 = composerImpl.n()
        val modifierD3 = l0.a_2.d(composer, chipsModifierA)

        composerImpl.c0()
        if (composerImpl.O) composerImpl.m(nodeConstructor) else composerImpl.l0()
        Z.d_2.C(composer, rowMeasurePolicyF, setMeasurePolicy)
        Z.d_2.C(composer, compositionContext3, setCompositionLocalMap)
        if (composerImpl.O || composerImpl.N() != currentCompositeKeyHash3) {
            m5.s_2.l(currentCompositeKeyHash3, composerImpl, currentCompositeKeyHash3, setCompositeKeyHash)
        }
        Z.d_2.C(composer, modifierD3, setModifier)

        composerImpl.Y(-1461496022)
        // The default locale decides the decimal mark: 12.34 gives "12.3 MB" in English and "12,3
        // MB" in German. A durationState of 15 gives "15s".
        val sizeStr = String.format(Locale.getDefault(), "%.1f MB", (sizeState as Z.i0_2).f())
        val durationStr = "${durationState.f()}s"

        @Suppress("UNCHECKED_CAST")
        val labels = C6.n_2.i0(arrayOf(sizeStr, durationStr)) as List<String>

        labels.forEach { label ->
            val bgAlpha = s0.t_2.b(s0.t_2.b, 0.75f)
            // Fill and border both use the 8 corner value, so the outline lines up with the
            // background.
            val chipModifierA = androidx.compose.foundation.a_2.b(baseModifier, bgAlpha, K.f_2.a(8 * 1.0f))
            val chipModifierN = n3.f_2.f(chipModifierA, 1f, style.B, K.f_2.a(8 * 1.0f))
            val paddingModifierJ = androidx.compose.foundation.layout.a_2.j(chipModifierN, 8 * 1.0f, 4 * 1.0f)

            val textColor = s0.t_2.d
            val fontSize = a.a_2.I(11)
            val fontWeight = Y0.l.f

            Y6_2.Text__4IGK_g(
                label,
                paddingModifierJ,
                textColor,
                fontSize,
                null,
                fontWeight,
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
                199680 or 384,
                0,
                131024
            )
        }
        // Closes the label group, then the row, then the outer box. Dropping or reordering one of
        // these leaves the nesting unbalanced.
        composerImpl.r(false)
        composerImpl.r(true)
        composerImpl.r(true)
    }
}

package app.feed2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import D.L0_2
import W.L2_2
import W.Y6_2

/**
 * Paywall content: a padded column holding a tinted logo circle, the title, the subtitle and a
 * purchase button.
 */
class PaywallBody(
    private val theme: app.design.AppTheme,
    private val title: String,
    private val subtitle: String,
    private val onPurchase: () -> Unit,
    private val icon: ImageVector
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(sheet: ColumnScope, composer: Composer, changed: Int) {
        // Skip recomposition when the composer reports no changes
        if ((changed and 17) == 16) {
            val impl = composer as ComposerImpl

            if (impl.E()) {
                impl.S()
                return
            }
        }
        val fillMax = c_2.e(Modifier, 1f)
        val padded = androidx.compose.foundation.layout.a_2.j(fillMax, 24f, 24f)

        val columnMeasurePolicy = D.C_2.columnMeasurePolicy(D.l.c, l0.b_2.B, composer, 0x30)
        val compositeKeyHash = Z.k.getCurrentCompositeKeyHash(composer, 0x0)
        val impl = composer as ComposerImpl
        val compositionLocals = impl.n()
        val materialized = l0.a_2.d(composer, padded)
        val nodeFactory = K0.j_2.b
        val lastCompositeKeyHash = impl.a_3
        impl.c0()

        if (impl.O) {
            impl.m(nodeFactory)
        } else {
            impl.l0()
        }

        Z.d_2.C(composer, columnMeasurePolicy, K0.j_2.f)
        Z.d_2.C(composer, compositionLocals, K0.j_2.e)
        val setKeyHash = K0.j_2.g

        if (impl.O || !(impl.N() == compositeKeyHash)) {
            m5.s_2.l(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
        }

        Z.d_2.C(composer, materialized, K0.j_2.d)
        // Logo circle
        val dpLogoSize = 72.0f
        val logoGradient = c_2.m(Modifier, dpLogoSize)
        val boxSpaceEvenly = C0.d_2.o(logoGradient, K.f_2.a)
        // The circle uses theme.primary with 0.15 applied, while the icon uses theme.primary
        // itself.
        val backColor = s0.t_2.b(theme.primary, 0.15f)
        val logoCircle = androidx.compose.foundation.a_2.b(
            boxSpaceEvenly,
            backColor,
            s0.Q_2.a
        )

        // Second node, nested inside the column. It reuses nodeFactory and setKeyHash from the
        // outer node and is closed right after the icon.
        val boxMeasurePolicy = D.s_2.d(l0.b_2.e, false)
        val boxKeyHash = Z.k.getCurrentCompositeKeyHash(composer, 0x0)
        val boxLocals = impl.n()
        val boxMaterialized = l0.a_2.d(composer, logoCircle)
        impl.c0()

        if (impl.O) {
            impl.m(nodeFactory)
        } else {
            impl.l0()
        }

        Z.d_2.C(composer, boxMeasurePolicy, K0.j_2.f)
        Z.d_2.C(composer, boxLocals, K0.j_2.e)

        if (impl.O || !(impl.N() == boxKeyHash)) {
            m5.s_2.l(boxKeyHash, impl, boxKeyHash, setKeyHash)
        }

        Z.d_2.C(composer, boxMaterialized, K0.j_2.d)
        // The 40 icon sits in the 72 circle, leaving 32 of the 72 for margin.
        L2_2.Icon_ww6aTOc(icon, null, c_2.m(Modifier, 40f), theme.primary, composer, 0x1B0, 0x0)
        // Closes the logo box, so the spacers and texts that follow belong to the column, not the
        // circle.
        impl.r(true)
        // Gaps of 16 after the logo, 8 between title and subtitle, and 24 before the button.
        L0_2.Spacer(c_2.g(Modifier, 16f), composer, 0x6)
        Y6_2.Text__4IGK_g(title, null, theme.textPrimary, a.a_2.I(20), null, Y0.l.f, null, 0L, null, e1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 0x30C00, 0x0, 0x1FDD2)
        L0_2.Spacer(c_2.g(Modifier, 8f), composer, 0x6)
        Y6_2.Text__4IGK_g(subtitle, null, theme.textSecondary, a.a_2.I(14), null, null, null, 0L, null, e1.i_2(3), a.a_2.I(20), 0, false, 0, 0, null, null, composer, 0xC00, 0x6, 0x1F9F2)
        L0_2.Spacer(c_2.g(Modifier, 24f), composer, 0x6)
        val buttonModifier = c_2.g(c_2.e(Modifier, 1f), 50f)
        val colorFree = theme.onPrimary
        val btnColors = ButtonDefaults.buttonColors_ro_MJ88(theme.primary, colorFree, 0L, 0L, composer, 0x0, 0xC)
        val shape = K.f_2.a(12)
        val buttonContent = PaywallComposables.buttonContent
        // onPurchase is passed unwrapped, so the caller's lambda runs on every press.
        Button(onPurchase, buttonModifier, false, shape, btnColors, null, null, null, null, buttonContent, composer, 0x30000030, 0x1E4)
        // Closes the column opened by the first impl.c0(); the inner box must already be closed.
        impl.r(true)
    }
}

package app.feed2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.auth.PaywallScreen

/**
 * Sheet content that hands PaywallScreen the view model plus two callbacks, each kept across
 * passes and rebuilt only when something it captures changes.
 */
class PaywallSheet(
    private val viewModel: FeedViewModel,
    private val state: ScreenState,
    private val theme: app.design.AppTheme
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
        val modifier = androidx.compose.foundation.layout.a_2.l(
            c_2.c(c_2.e(Modifier, 1f), 0.98f),
            0.0f,
            0,
            0.0f,
            0.0f,
            0x0D
        )
        val shape = s0.Q_2.a
        val background = androidx.compose.foundation.a_2.b(modifier, theme.sheetBackground, shape)
        val measurePolicy = D.s_2.d(l0.b_2.a, false)
        val compositeKeyHash = Z.k.getCurrentCompositeKeyHash(composer, 0x0)
        val impl2 = composer as ComposerImpl
        val compositionLocals = impl2.n()
        val materialized = l0.a_2.d(composer, background)
        val nodeFactory = K0.j_2.b
        val applier = impl2.a_3
        impl2.c0()

        if (impl2.O) {
            impl2.m(nodeFactory)
        } else {
            impl2.l0()
        }

        Z.d_2.C(composer, measurePolicy, K0.j_2.f)
        Z.d_2.C(composer, compositionLocals, K0.j_2.e)
        val setKeyHash = K0.j_2.g

        // The key hash is written when impl2.O is set or when the stored value differs from
        // compositeKeyHash, so an unchanged hash costs no write.
        if (impl2.O || !(impl2.N() == compositeKeyHash)) {
            m5.s_2.l(compositeKeyHash, impl2, compositeKeyHash, setKeyHash)
        }

        Z.d_2.C(composer, materialized, K0.j_2.d)
        impl2.Y(-1141147282)
        val stateChanged = impl2.g(state)
        val remembered = impl2.N()

        // StateAction(state, 12) is rebuilt only if state changed or nothing is stored yet, so
        // PaywallScreen otherwise gets the same instance as last pass.
        val stateAction = if (stateChanged || remembered == Z.n_2.a) {
            val created = StateAction(state, 12)
            impl2.i0(created)
            created
        } else {
            remembered
        }

        impl2.r(false)
        impl2.Y(-1141144230)
        val stateChanged2 = impl2.g(state)
        val viewModelChanged = impl2.i(viewModel)
        val remembered2 = impl2.N()

        // Depends on both captured values: a change in either state or viewModel rebuilds it.
        val resetAction = if (stateChanged2 or viewModelChanged || remembered2 == Z.n_2.a) {
            val created = StateResetAction(state, viewModel, 2)
            impl2.i0(created)
            created
        } else {
            remembered2
        }

        impl2.r(false)
        PaywallScreen(viewModel, stateAction as Function0<Unit>, resetAction as Function0<Unit>, composer, 0x0)
        // Closes what impl2.c0() opened, so PaywallScreen must be emitted before it.
        impl2.r(true)
    }
}

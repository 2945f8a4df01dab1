package app.feed2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.auth.AuthAction
import app.profile.ProfileScreen

/**
 * Profile page inside an animated slot. It emits nothing unless a seller id is present.
 */
class ProfileContent2(
    private val viewModel: FeedViewModel,
    private val state: ScreenState,
    private val theme: app.design.AppTheme
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The seller id is read from selectedSellerId; while it is null the whole block is skipped and
        // nothing is drawn.
        val sellerId = state.selectedSellerId.value

        if (sellerId != null) {
            val background = androidx.compose.foundation.a_2.b(
                c_2.c,
                theme.background,
                s0.Q_2.a
            )
            val measurePolicy = D.s_2.d(l0.b_2.a, false)
            val compositeKeyHash = Z.k.getCurrentCompositeKeyHash(composer, 0x0)
            val impl = composer as ComposerImpl
            val compositionLocals = impl.n()
            val materialized = l0.a_2.d(composer, background)
            val nodeFactory = K0.j_2.b
            val applier = impl.a_3
            impl.c0()

            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }

            Z.d_2.C(composer, measurePolicy, K0.j_2.f)
            Z.d_2.C(composer, compositionLocals, K0.j_2.e)
            val setKeyHash = K0.j_2.g

            if (impl.O || !(impl.N() == compositeKeyHash)) {
                m5.s_2.l(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
            }

            Z.d_2.C(composer, materialized, K0.j_2.d)
            impl.Y(-1334332817)
            val remembered = impl.N()

            // AuthAction(0) captures no inputs, so it is created on the first pass and reused
            // after that without any change check.
            val authAction = if (remembered == Z.n_2.a) {
                val created = AuthAction(0)
                impl.i0(created)
                created
            } else {
                remembered
            }

            impl.r(false)
            impl.Y(-1334331468)
            val viewModelChanged = impl.i(viewModel)
            val remembered2 = impl.N()

            // TextCallback captures only viewModel, so only a viewModel change or an empty slot
            // rebuilds it.
            val textCallback = if (viewModelChanged || remembered2 == Z.n_2.a) {
                val created = TextCallback(viewModel, 2)
                impl.i0(created)
                created
            } else {
                remembered2
            }

            impl.r(false)
            impl.Y(-1334329235)
            val stateChanged = impl.g(state)
            val remembered3 = impl.N()

            // StateAction number 13 marks this profile screen, as 12, 14 and 15 mark the others.
            val stateAction = if (stateChanged || remembered3 == Z.n_2.a) {
                val created = StateAction(state, 13)
                impl.i0(created)
                created
            } else {
                remembered3
            }

            impl.r(false)
            // The seller id goes in the third slot; the two nulls and the trailing constants are
            // passed as given.
            ProfileScreen(
                viewModel,
                null,
                sellerId,
                authAction as Function0<Unit>,
                textCallback as Function1<String, Unit>,
                stateAction as Function0<Unit>,
                null,
                composer,
                0xC00,
                0x42
            )
            // Closes the node opened by impl.c0(); ProfileScreen must be emitted before it.
            impl.r(true)
        }
    }
}

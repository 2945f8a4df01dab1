package app.feed2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.chat.ui.ChatScreen

/**
 * Full chat view. It needs both a conversation id and a listing id to show anything.
 */
class ChatContent(
    private val state: ScreenState,
    private val theme: app.design.AppTheme
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val currentConversationId = state.chatConversationId.value
        val currentListingId = state.chatListingId.value

        // If either id is null, nothing is emitted and no StateAction is remembered for this pass.
        if (currentConversationId != null && currentListingId != null) {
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
            // chatErrorMessage is read on each pass, so a new value reaches ChatScreen the next
            // time this block runs.
            val chatErrorMessage = state.chatErrorMessage.value
            impl.Y(-1141321594)
            val stateChanged = impl.g(state)
            val remembered = impl.N()

            // Reused until state changes, so ChatScreen sees a stable close callback.
            val stateAction = if (stateChanged || remembered == Z.n_2.a) {
                val created = StateAction(state, 14)
                impl.i0(created)
                created
            } else {
                remembered
            }

            impl.r(false)
            // The ids fill the first two slots and the preview slot is null; ChatPreviewContent
            // fills the opposite slots.
            ChatScreen(
                currentConversationId,
                currentListingId,
                chatErrorMessage,
                null,
                stateAction as Function0<Unit>,
                null,
                composer,
                0x0,
                0x28
            )
            // Closes the node opened by impl.c0().
            impl.r(true)
        }
    }
}

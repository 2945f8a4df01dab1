package app.feed2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.chat.ui.ChatScreen

/**
 * Preview variant of the chat view, driven only by previewConversationId.
 */
class ChatPreviewContent(
    private val state: ScreenState,
    private val theme: app.design.AppTheme
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val previewConversationId = state.previewConversationId.value

        // Only the preview id is required; with no value, nothing is emitted.
        if (previewConversationId != null) {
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
            // Errors come from previewErrorMessage, separate from chatErrorMessage, so the preview
            // and the full chat report separately.
            val chatErrorMessage = state.previewErrorMessage.value
            impl.Y(-1334286747)
            val stateChanged = impl.g(state)
            val remembered = impl.N()

            // Rebuilt only when state changes; number 15 is distinct from the full chat's 14.
            val stateAction = if (stateChanged || remembered == Z.n_2.a) {
                val created = StateAction(state, 15)
                impl.i0(created)
                created
            } else {
                remembered
            }

            impl.r(false)
            // Conversation and listing slots are null; the preview id goes in the fourth slot.
            ChatScreen(
                null,
                null,
                chatErrorMessage,
                previewConversationId,
                stateAction as Function0<Unit>,
                null,
                composer,
                0x0,
                0x23
            )
            impl.r(true)
        }
    }
}

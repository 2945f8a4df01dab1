/*
 * Shows a chat screen for a previewed conversation. When ScreenState.previewConversationId holds a
 * value, it emits one full-size node with the theme background and top-start box alignment. It
 * then calls ChatScreen inside that node with the conversation id, previewListingTitle and a
 * remembered StateAction. Node creation or reuse, the Updater writes for measure policy, locals,
 * key hash and modifier, and the closing endNode follow the same order as in ChatContent. A null
 * conversation id emits nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.feed2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.chat.ui.ChatScreen

class ChatPreviewContent(
    private val state: ScreenState,
    private val theme: app.theme.AppTheme
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val previewConversationId = state.previewConversationId.value

        // Unlike ChatContent, no listing or seller id is checked, so the preview can show while
        // both of those are unset.
        if (previewConversationId != null) {
            val background = Modifier.fillMaxSize().background(
                theme.background,
                RectangleShape
            )
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = composer.compoundKeyHash
            val impl = composer as ComposerImpl
            val compositionLocals = impl.currentCompositionLocalMap
            val materialized = composer.materialize(background)
            val nodeFactory = ComposeUiNode.Constructor
            val applier = impl.applier
            impl.startReusableNode()

            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }

            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash

            // The key hash is written on insertion or when the stored hash differs from
            // compoundKeyHash, so a reused node at an unchanged position costs no write.
            if (impl.inserting || !(impl.rememberedValue() == compositeKeyHash)) {
                Updater<ComposeUiNode>(impl).set(compositeKeyHash, setKeyHash)
            }

            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The title comes from previewListingTitle, separate from chatListingTitle, so the
            // preview and the full chat each show their own.
            val listingTitle = state.previewListingTitle.value
            impl.startReplaceGroup(-1334286747)
            val stateChanged = impl.changed(state)
            val remembered = impl.rememberedValue()

            // A StateAction with argument 15 is built only when state changes identity or the slot
            // is empty; otherwise ChatScreen is handed the stored object.
            val stateAction = if (stateChanged || remembered == Composer.Empty) {
                val created = StateAction(state, 15)
                impl.updateRememberedValue(created)
                created
            } else {
                remembered
            }

            impl.endReplaceGroup()
            // Listing and seller slots are null; the conversation id goes in the fourth slot.
            (@Composable {
            ChatScreen(
                null,
                null,
                listingTitle,
                previewConversationId,
                stateAction as Function0<Unit>,
                null,
            ) } as (Composer, Int) -> Unit)(
                composer,
                0x0,
            )
            // Closes the node opened at startReusableNode; ChatScreen must be emitted before this
            // call so its content becomes that node's children.
            impl.endNode()
        }
    }
}

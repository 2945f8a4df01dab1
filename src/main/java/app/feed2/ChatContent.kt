/*
 * Shows the full chat screen inside an animated-visibility slot. When both chatListingId and
 * chatSellerId in ScreenState hold values, it emits one layout node that fills the available size,
 * with the theme background and top-start box alignment. It then calls ChatScreen inside that node
 * with the ids, the listing title and a remembered StateAction. The node is created on first
 * insertion and reused afterward. Its measure policy, composition locals, key hash and modifier
 * are written through Updater before its content is emitted. When either id is null, nothing is
 * emitted.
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

class ChatContent(
    private val state: ScreenState,
    private val theme: app.theme.AppTheme
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val listingId = state.chatListingId.value
        val sellerId = state.chatSellerId.value

        // Both ids must be non-null: a listing id with a null seller id skips both the node and
        // ChatScreen.
        if (listingId != null && sellerId != null) {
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

            // On the first pass inserting is true and a new ComposeUiNode is made from
            // Constructor; on later passes the node already at this position is reused.
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }

            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash

            if (impl.inserting || !(impl.rememberedValue() == compositeKeyHash)) {
                Updater<ComposeUiNode>(impl).set(compositeKeyHash, setKeyHash)
            }

            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // chatListingTitle is read on each pass, so a new value reaches ChatScreen the next
            // time this block runs.
            val listingTitle = state.chatListingTitle.value
            // The replace group holds the remembered StateAction in a slot of its own;
            // startReplaceGroup and endReplaceGroup must stay paired around the lookup.
            impl.startReplaceGroup(-1141321594)
            val stateChanged = impl.changed(state)
            val remembered = impl.rememberedValue()

            // A new StateAction is built only when state is a different object than on the last
            // pass or the slot is still Composer.Empty. Otherwise the stored instance is reused,
            // so ChatScreen receives the same callback object across passes.
            val stateAction = if (stateChanged || remembered == Composer.Empty) {
                val created = StateAction(state, 14)
                impl.updateRememberedValue(created)
                created
            } else {
                remembered
            }

            impl.endReplaceGroup()
            // The ids fill the first two slots and the conversation slot is null; ChatPreviewContent
            // fills the opposite slots.
            (@Composable {
            ChatScreen(
                listingId,
                sellerId,
                listingTitle,
                null,
                stateAction as Function0<Unit>,
                null,
            ) } as (Composer, Int) -> Unit)(
                composer,
                0x0,
            )
            // Closes the node opened by impl.startReusableNode().
            impl.endNode()
        }
    }
}

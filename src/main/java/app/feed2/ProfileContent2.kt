/*
 * Shows a seller's profile page in an animated-visibility slot. With selectedSellerId set, it
 * emits one full-size node with the theme background. Inside that node it calls ProfileScreen for
 * that seller with three remembered callbacks: sign-out, listing click and back. Each callback
 * lives in its own replace group and is rebuilt only when what it was built from changes, so
 * ProfileScreen receives the same objects across passes. Node creation or reuse and the Updater
 * writes come before the content, and endNode closes the node after it.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.auth.AuthAction
import app.ui.profile.ProfileScreen

class ProfileContent2(
    private val viewModel: FeedViewModel,
    private val state: ScreenState,
    private val theme: app.theme.AppTheme
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The seller id is read from selectedSellerId; while it is null the whole block is skipped and
        // nothing is drawn.
        val sellerId = state.selectedSellerId.value

        if (sellerId != null) {
            val background = Modifier.fillMaxSize().background(
                theme.background,
                RectangleShape
            )
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = currentKeyHash(composer, 0x0)
            val impl = composer as ComposerImpl
            val compositionLocals = impl.currentCompositionLocalMap
            val materialized = composer.materialize(background)
            val nodeFactory = ComposeUiNode.Constructor
            val applier = impl.applier
            impl.startReusableNode()

            // On the first pass inserting is true and a new ComposeUiNode is made from
            // Constructor; afterwards the node already at this position is reused.
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }

            setNodeValue(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            setNodeValue(composer, compositionLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash

            // The key hash is written on insertion or when the stored hash differs, so a reused
            // node at an unchanged position skips the write.
            if (impl.inserting || !(impl.rememberedValue() == compositeKeyHash)) {
                setNodeKeyHash(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
            }

            setNodeValue(composer, materialized, ComposeUiNode.SetModifier)
            impl.startReplaceGroup(-1334332817)
            val remembered = impl.rememberedValue()

            // AuthAction(0) is built from no input, so it is created once, when the slot is empty,
            // and then reused while this group stays in the composition.
            val authAction = if (remembered == Composer.Empty) {
                val created = AuthAction(0)
                impl.updateRememberedValue(created)
                created
            } else {
                remembered
            }

            impl.endReplaceGroup()
            // Each replace group wraps exactly one remember lookup under its own key; keep every
            // start paired with its end so the three lookups stay apart.
            impl.startReplaceGroup(-1334331468)
            val viewModelChanged = impl.changedInstance(viewModel)
            val rememberedCallback = impl.rememberedValue()

            // SelectListingCallback captures only viewModel, so only a viewModel change or an empty slot
            // rebuilds it.
            val selectListingCallback = if (viewModelChanged || rememberedCallback == Composer.Empty) {
                val created = SelectListingCallback(viewModel, 2)
                impl.updateRememberedValue(created)
                created
            } else {
                rememberedCallback
            }

            impl.endReplaceGroup()
            impl.startReplaceGroup(-1334329235)
            val stateChanged = impl.changed(state)
            val rememberedBack = impl.rememberedValue()

            // StateAction(state, 13) is rebuilt only when state changes identity or the slot is
            // empty; it is handed to ProfileScreen as onBack.
            val stateAction = if (stateChanged || rememberedBack == Composer.Empty) {
                val created = StateAction(state, 13)
                impl.updateRememberedValue(created)
                created
            } else {
                rememberedBack
            }

            impl.endReplaceGroup()
            // The seller id is the viewed user; the profile view model is the page's default,
            // since none is passed.
            (@Composable { ProfileScreen(
                viewModel,
                userId = sellerId,
                onSignOut = authAction as Function0<Unit>,
                onListingClick = selectListingCallback as Function1<String, Unit>,
                onBack = stateAction as Function0<Unit>
            ) } as (Composer, Int) -> Unit)(
                composer,
                0xC00
            )
            // Closes the node opened by impl.startReusableNode(); ProfileScreen must be emitted before it.
            impl.endNode()
        }
    }
}

/*
 * Hosts the paywall screen as column-scope content. It emits one box node spanning the full width
 * and 98% of the available height, with the sheet background. Inside that box it calls
 * PaywallScreen with the view model and two remembered callbacks. The first callback is a
 * StateAction built from state; the second is a StateResetAction built from state and viewModel.
 * Each callback sits in its own replace group, so it persists across recompositions. The body is
 * skipped when the changed flags and a skipping composer allow it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.feed2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import app.auth.PaywallScreen

class PaywallSheet(
    private val viewModel: FeedViewModel,
    private val state: ScreenState,
    private val theme: app.theme.AppTheme
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(sheet: ColumnScope, composer: Composer, changed: Int) {
        // Skip recomposition when the composer reports no changes
        if ((changed and 17) == 16) {
            val impl = composer as ComposerImpl

            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // fillMaxHeight(0.98f) takes 98% of the max height constraint, for example 980 px of a
        // 1000 px limit. The top padding is zero, so it adds no offset.
        val modifier = Modifier.fillMaxWidth(1f).fillMaxHeight(0.98f).padding(
            top =
            0.dp
        )
        val shape = RectangleShape
        val background = modifier.background(theme.sheetBackground, shape)
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = currentKeyHash(composer, 0x0)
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

        setNodeValue(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        setNodeValue(composer, compositionLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash

        // The key hash is written when impl.inserting is set or when the stored value differs from
        // compositeKeyHash, so an unchanged hash costs no write.
        if (impl.inserting || !(impl.rememberedValue() == compositeKeyHash)) {
            setNodeKeyHash(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
        }

        setNodeValue(composer, materialized, ComposeUiNode.SetModifier)
        // Each remember lookup sits inside its own start and end replace-group pair; an unmatched
        // start or end would unbalance the groups inside the open node.
        impl.startReplaceGroup(-1141147282)
        val stateChanged = impl.changed(state)
        val remembered = impl.rememberedValue()

        // StateAction is built only from state, so only a change of state or an empty slot builds
        // a new one.
        val stateAction = if (stateChanged || remembered == Composer.Empty) {
            val created = StateAction(state, 12)
            impl.updateRememberedValue(created)
            created
        } else {
            remembered
        }

        impl.endReplaceGroup()
        impl.startReplaceGroup(-1141144230)
        val stateChangedAgain = impl.changed(state)
        val viewModelChanged = impl.changedInstance(viewModel)
        val rememberedReset = impl.rememberedValue()

        // StateResetAction is built from both state and viewModel, so a change to either, or an
        // empty slot, builds a new one; otherwise the stored instance is passed on.
        val resetAction = if (stateChangedAgain or viewModelChanged || rememberedReset == Composer.Empty) {
            val created = StateResetAction(state, viewModel, 2)
            impl.updateRememberedValue(created)
            created
        } else {
            rememberedReset
        }

        impl.endReplaceGroup()
        (@Composable { PaywallScreen(viewModel, stateAction as Function0<Unit>, resetAction as Function0<Unit>) } as (Composer, Int) -> Unit)(composer, 0x0)
        // Closes what impl.startReusableNode() opened, so PaywallScreen must be emitted before it.
        impl.endNode()
    }
}

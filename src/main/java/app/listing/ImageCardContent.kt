@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.FillElement
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow

import androidx.compose.material3.ColorScheme as c1_2
import androidx.compose.runtime.CompositionLocalMap as p0_2
import app.auth.StateSetter as AndroidViewLambda
import java.util.Locale

class ImageCardContent(
    @JvmField val viewState: AnyMutableState,
    @JvmField val dismissState: AnyMutableState,
    @JvmField val hiddenState: AnyMutableState,
    @JvmField val sizeState: MutableFloatState,
    @JvmField val durationState: MutableLongState,
    @JvmField val style: c1_2
) : ScopedComposableBody {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The arguments are cast without checks, so other types throw ClassCastException. p3 may
        // be any Number and is truncated to Int.
        invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    /**
     * The skip path needs bit 0 of changed clear and bit 4 set: 16 and 17 gives 16, so it may
     * skip, while 17 gives 17 and always recomposes.
     */
    fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 17) == 16 && (composer as Composer).getSkipping()) {
            (composer as Composer).skipToGroupEnd()
            return
        }
        val baseModifier = Modifier
        val modifierC: FillElement = ComposeCalls.FillWholeMaxSize
        val alignment = Alignment.Center
        val boxMeasurePolicyD = maybeCachedBoxMeasurePolicy(alignment, false)
        val currentCompositeKeyHash = ComposeCalls.getCurrentCompositeKeyHash(composer, 0)
        val composerImpl = composer as Composer
        val compositionContext: p0_2 = composerImpl.getCurrentCompositionLocalMap()
        val modifierD = ComposeCalls.materializeModifier(composer, modifierC)

        val nodeConstructor = ComposeUiNode.Constructor
        val applierV = composerImpl.applier

        // This c0() opens the outer box and is balanced by the last r(true) at the end. The
        // overlay and the label row each open their own c0()/r(true) pair inside it, so these
        // calls must keep this nesting order.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }

        val setMeasurePolicy: NodeSetter = ComposeUiNode.SetMeasurePolicy
        ComposeCalls.set(composer, boxMeasurePolicyD, setMeasurePolicy)

        val setCompositionLocalMap: NodeSetter = ComposeUiNode.SetResolvedCompositionLocals
        ComposeCalls.set(composer, compositionContext, setCompositionLocalMap)

        val setCompositeKeyHash: NodeSetter = ComposeUiNode.SetCompositeKeyHash
        // The hash is written on the first pass (O true) or when the stored value differs.
        // Otherwise the write is skipped.
        if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
            ComposeCalls.setCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
        }

        val setModifier: NodeSetter = ComposeUiNode.SetModifier
        ComposeCalls.set(composer, modifierD, setModifier)

        // Embedded Android view
        val intrinsicScopeMatchParent = BoxScopeInstance
        // Each Y(...) with its constant is closed by an r(false) below. That r(false) runs on
        // every path, including the overlay group when hiddenState is true.
        composerImpl.startReplaceGroup(-1761579826)
        val webViewKey = composerImpl.rememberedValue()

        val kySentinel = Composer.Empty
        val hasUnchangedPointer = webViewKey === kySentinel

        val updatedViewState = viewState
        // The factory is built and passed to i0 only when N() returns the Composer.Empty object. Later
        // passes reuse the stored lambda, which keeps the viewState captured on first composition.
        val rememberedFactory = if (hasUnchangedPointer) {
            val factory = AndroidViewLambda(updatedViewState, 4)
            composerImpl.updateRememberedValue(factory)
            factory
        } else {
            webViewKey
        }
        val factoryLambda = rememberedFactory as ViewCallback

        val updateKey = ComposeCalls.nextReplaceGroup(composerImpl, false, -1761574364)
        val rememberedUpdate = if (updateKey === kySentinel) {
            val update = AndroidViewLambda(updatedViewState, 5)
            composerImpl.updateRememberedValue(update)
            update
        } else {
            updateKey
        }
        val updateLambda = rememberedUpdate as ViewCallback

        composerImpl.end(false)

        ComposeCalls.AndroidView(factoryLambda, modifierC, updateLambda, composer, 438, 0)

        // Icon button
        composerImpl.startReplaceGroup(-1761567762)
        val cancelKey = composerImpl.rememberedValue()
        val hasUnchangedPointer2 = cancelKey === kySentinel

        val updatedDismiss = dismissState
        // The dismiss action follows the same rule: it captures dismissState and viewState once
        // and is reused on later passes.
        val rememberedClick = if (hasUnchangedPointer2) {
            val onDismiss = PlayerToggleAction(updatedDismiss, updatedViewState, 1)
            composerImpl.updateRememberedValue(onDismiss)
            onDismiss
        } else {
            cancelKey
        }
        val onDismissClick = rememberedClick as Action

        composerImpl.end(false)

        val buttonAlignment = intrinsicScopeMatchParent.align(baseModifier, Alignment.TopEnd)
        val buttonModifierA = ComposeCalls.padding(buttonAlignment, 10 * 1.0f)
        val buttonModifierC = ComposeCalls.size(buttonModifierA, 36 * 1.0f)

        val transparentTonal = Color.Black
        val alphaColor = ComposeCalls.copy(transparentTonal, 0.65f)
        val shapeCircle = CircleShape

        val backgroundModifier = ComposeCalls.background(buttonModifierC, alphaColor, shapeCircle)

        // Composable lambda for Icon
        val composableLambda = ComposeCalls.rememberComposableLambda(-691861910, true, VolumeIconContent(updatedDismiss), composer, 54)

        ComposeCalls.IconButton(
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
        composerImpl.startReplaceGroup(-1761551637)

        val listingItems = categories

        // A null or non-Boolean state value fails this cast rather than counting as false.
        if (!(hiddenState.getValue() as Boolean)) {
            val hiddenOverlayA = ComposeCalls.background(
                modifierC,
                ComposeCalls.copy(transparentTonal, 0.35f),
                RectangleShape
            )
            val hiddenMeasurePolicyD = maybeCachedBoxMeasurePolicy(alignment, false)
            val currentCompositeKeyHash2 = ComposeCalls.getCurrentCompositeKeyHash(composer, 0)
            val compositionContext2: p0_2 = composerImpl.getCurrentCompositionLocalMap()
            val modifierD2 = ComposeCalls.materializeModifier(composer, hiddenOverlayA)

            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(nodeConstructor) else composerImpl.useNode()
            ComposeCalls.set(composer, hiddenMeasurePolicyD, setMeasurePolicy)
            ComposeCalls.set(composer, compositionContext2, setCompositionLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash2) {
                ComposeCalls.setCompositeKeyHash(currentCompositeKeyHash2, composerImpl, currentCompositeKeyHash2, setCompositeKeyHash)
            }
            ComposeCalls.set(composer, modifierD2, setModifier)

            val iconVector = ComposeCalls.playArrowIcon()
            val iconTint = ComposeCalls.copy(Color.White, 0.9f)

            ComposeCalls.Icon_ww6aTOc(iconVector, null, ComposeCalls.size(baseModifier, 56 * 1.0f), iconTint, composer, 3504, 0)
            // Closes the overlay node opened by c0() above, before the group's r(false).
            composerImpl.end(true)
        }
        composerImpl.end(false)

        // Size and duration labels
        val chipAlignment = intrinsicScopeMatchParent.align(baseModifier, Alignment.BottomStart)
        val chipsModifierA = ComposeCalls.padding(chipAlignment, 12 * 1.0f)

        val rowMeasurePolicyF = ComposeCalls.rowMeasurePolicy(ComposeCalls.spacedBy(8 * 1.0f), Alignment.Top, composer, 6)
        val currentCompositeKeyHash3 = ComposeCalls.getCurrentCompositeKeyHash(composer, 0)
        val compositionContext3: p0_2 = composerImpl.getCurrentCompositionLocalMap()
        val modifierD3 = ComposeCalls.materializeModifier(composer, chipsModifierA)

        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(nodeConstructor) else composerImpl.useNode()
        ComposeCalls.set(composer, rowMeasurePolicyF, setMeasurePolicy)
        ComposeCalls.set(composer, compositionContext3, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash3) {
            ComposeCalls.setCompositeKeyHash(currentCompositeKeyHash3, composerImpl, currentCompositeKeyHash3, setCompositeKeyHash)
        }
        ComposeCalls.set(composer, modifierD3, setModifier)

        composerImpl.startReplaceGroup(-1461496022)
        // The default locale decides the decimal mark: 12.34 gives "12.3 MB" in English and "12,3
        // MB" in German. A durationState of 15 gives "15s".
        val sizeStr = String.format(Locale.getDefault(), "%.1f MB", (sizeState as MutableFloatState).getFloatValue())
        val durationStr = "${durationState.getLongValue()}s"

        @Suppress("UNCHECKED_CAST")
        val labels = ComposeCalls.asList(arrayOf(sizeStr, durationStr)) as List<String>

        labels.forEach { label ->
            val bgAlpha = ComposeCalls.copy(Color.Black, 0.75f)
            // Fill and border both use the 8 corner value, so the outline lines up with the
            // background.
            val chipModifierA = ComposeCalls.background(baseModifier, bgAlpha, ComposeCalls.roundedCornerShape(8 * 1.0f))
            val chipModifierN = ComposeCalls.border(chipModifierA, 1f, style.outlineVariant, ComposeCalls.roundedCornerShape(8 * 1.0f))
            val paddingModifierJ = ComposeCalls.padding(chipModifierN, 8 * 1.0f, 4 * 1.0f)

            val textColor = Color.White
            val fontSize = ComposeCalls.sp(11)
            val fontWeight = FontWeight.SemiBold

            ComposeCalls.Text__4IGK_g(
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
        composerImpl.end(false)
        composerImpl.end(true)
        composerImpl.end(true)
    }
}

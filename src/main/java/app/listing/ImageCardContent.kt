@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ColorScheme as c1_2
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalMap as p0_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import app.auth.StateSetter as AndroidViewLambda
import java.util.Locale

class ImageCardContent(
    @JvmField val viewState: MutableState<*>,
    @JvmField val dismissState: MutableState<*>,
    @JvmField val hiddenState: MutableState<*>,
    @JvmField val sizeState: MutableFloatState,
    @JvmField val durationState: MutableLongState,
    @JvmField val style: c1_2
) : (Any?, Any?, Any?) -> Any? {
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
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val baseModifier = Modifier
        val modifierC = Modifier.fillMaxSize()
        val alignment = Alignment.Center
        val boxMeasurePolicyD = maybeCachedBoxMeasurePolicy(alignment, false)
        val currentCompositeKeyHash = composer.compoundKeyHash
        val composerImpl = composer
        val compositionContext: p0_2 = composerImpl.currentCompositionLocalMap
        val modifierD = composer.materialize(modifierC)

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

        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(boxMeasurePolicyD, setMeasurePolicy)

        val setCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(compositionContext, setCompositionLocalMap)

        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The hash is written on the first pass (O true) or when the stored value differs.
        // Otherwise the write is skipped.
        if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
            composerImpl.updateRememberedValue(currentCompositeKeyHash); composerImpl.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }

        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(modifierD, setModifier)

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
        val factoryLambda = rememberedFactory as (Context) -> View

        composerImpl.endReplaceGroup(); composerImpl.startReplaceGroup(-1761574364); val updateKey = composerImpl.rememberedValue()
        val rememberedUpdate = if (updateKey === kySentinel) {
            val update = AndroidViewLambda(updatedViewState, 5)
            composerImpl.updateRememberedValue(update)
            update
        } else {
            updateKey
        }
        val updateLambda = rememberedUpdate as (View) -> Unit

        composerImpl.endReplaceGroup()

        composer.emit(0) { AndroidView(factoryLambda, modifierC, updateLambda) }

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
        val onDismissClick = rememberedClick as () -> Unit

        composerImpl.endReplaceGroup()

        val buttonAlignment = with(intrinsicScopeMatchParent) { baseModifier.align(Alignment.TopEnd) }
        val buttonModifierA = buttonAlignment.padding((10 * 1.0f).dp)
        val buttonModifierC = buttonModifierA.size((36 * 1.0f).dp)

        val transparentTonal = Color.Black
        val alphaColor = transparentTonal.copy(alpha = 0.65f)
        val shapeCircle = CircleShape

        val backgroundModifier = buttonModifierC.background(alphaColor, shapeCircle)

        // Composable lambda for Icon
        val composableLambda = VolumeIconContent(updatedDismiss) as @Composable () -> Unit

        composer.emit(0) { IconButton(
            onDismissClick,
            backgroundModifier,
            content =
            composableLambda
        ) }

        // Overlay shown while hiddenState is false
        composerImpl.startReplaceGroup(-1761551637)


        // A null or non-Boolean state value fails this cast rather than counting as false.
        if (!(hiddenState.value as Boolean)) {
            val hiddenOverlayA = modifierC.background(
                transparentTonal.copy(alpha = 0.35f),
                RectangleShape
            )
            val hiddenMeasurePolicyD = maybeCachedBoxMeasurePolicy(alignment, false)
            val currentCompositeKeyHash2 = composer.compoundKeyHash
            val compositionContext2: p0_2 = composerImpl.currentCompositionLocalMap
            val modifierD2 = composer.materialize(hiddenOverlayA)

            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(nodeConstructor) else composerImpl.useNode()
            Updater<ComposeUiNode>(composer).set(hiddenMeasurePolicyD, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(compositionContext2, setCompositionLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash2) {
                composerImpl.updateRememberedValue(currentCompositeKeyHash2); composerImpl.apply(currentCompositeKeyHash2, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(modifierD2, setModifier)

            val iconVector = Icons.Filled.PlayArrow
            val iconTint = Color.White.copy(alpha = 0.9f)

            composer.emit(0) { Icon(iconVector, null, baseModifier.size((56 * 1.0f).dp), iconTint) }
            // Closes the overlay node opened by c0() above, before the group's r(false).
            composerImpl.endNode()
        }
        composerImpl.endReplaceGroup()

        // Size and duration labels
        val chipAlignment = with(intrinsicScopeMatchParent) { baseModifier.align(Alignment.BottomStart) }
        val chipsModifierA = chipAlignment.padding((12 * 1.0f).dp)

        val rowMeasurePolicyF = RowMeasurePolicy(Arrangement.spacedBy((8 * 1.0f).dp), Alignment.Top)
        val currentCompositeKeyHash3 = composer.compoundKeyHash
        val compositionContext3: p0_2 = composerImpl.currentCompositionLocalMap
        val modifierD3 = composer.materialize(chipsModifierA)

        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(nodeConstructor) else composerImpl.useNode()
        Updater<ComposeUiNode>(composer).set(rowMeasurePolicyF, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(compositionContext3, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash3) {
            composerImpl.updateRememberedValue(currentCompositeKeyHash3); composerImpl.apply(currentCompositeKeyHash3, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(modifierD3, setModifier)

        composerImpl.startReplaceGroup(-1461496022)
        // The default locale decides the decimal mark: 12.34 gives "12.3 MB" in English and "12,3
        // MB" in German. A durationState of 15 gives "15s".
        val sizeStr = String.format(Locale.getDefault(), "%.1f MB", sizeState.floatValue)
        val durationStr = "${durationState.longValue}s"

        @Suppress("UNCHECKED_CAST")
        val labels = listOf(sizeStr, durationStr) as List<String>

        labels.forEach { label ->
            val bgAlpha = Color.Black.copy(alpha = 0.75f)
            // Fill and border both use the 8 corner value, so the outline lines up with the
            // background.
            val chipModifierA = baseModifier.background(bgAlpha, RoundedCornerShape((8 * 1.0f).dp))
            val chipModifierN = chipModifierA.border(1f.dp, style.outlineVariant, RoundedCornerShape((8 * 1.0f).dp))
            val paddingModifierJ = chipModifierN.padding((8 * 1.0f).dp, (4 * 1.0f).dp)

            val textColor = Color.White
            val fontSize = 11.sp
            val fontWeight = FontWeight.SemiBold

            composer.emit(0) { Text(
                label,
                paddingModifierJ,
                textColor,
                fontSize,
                fontWeight =
                fontWeight
            ) }
        }
        // Closes the label group, then the row, then the outer box. Dropping or reordering one of
        // these leaves the nesting unbalanced.
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
        composerImpl.endNode()
    }
}

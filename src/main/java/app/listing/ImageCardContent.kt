/*
 * Composes the body of a media card inside a column, with everything in one full-size box. The box
 * holds an Android view driven by playerState, a round translucent mute button at the top end, a
 * darkened play overlay while isPlayingState is false, and a bottom-start row of two chips showing
 * the size in MB and the duration in seconds. The untyped invoke casts its arguments and forwards
 * them to the typed invoke, which writes nodes and groups straight into the Composer. The view and
 * button callbacks are remembered on first composition and reused afterwards.
 */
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
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.CompositionLocalMap
import app.auth.StateSetter
import java.util.Locale

class ImageCardContent(
    @JvmField val playerState: AnyMutableState,
    @JvmField val mutedState: AnyMutableState,
    @JvmField val isPlayingState: AnyMutableState,
    @JvmField val sizeState: MutableFloatState,
    @JvmField val durationState: MutableLongState,
    @JvmField val colorScheme: ColorScheme
) : ScopedComposableBody {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The arguments are cast without checks, so other types throw ClassCastException. changed may
        // be any Number and is truncated to Int.
        invoke(scope as ColumnScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    /**
     * isPlayingState, sizeState and durationState are read during this pass, so their current
     * values decide whether the overlay appears and what the chips say.
     */
    fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        val baseModifier = Modifier
        // One FillWholeMaxSize value is shared by the outer box, the AndroidView and the overlay,
        // so all three cover the same area.
        val fillModifier: Modifier = ComposeCalls.FillWholeMaxSize
        val alignment = Alignment.Center
        // This centred policy is reused for the overlay box, which is what centres the play icon.
        val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
        val currentCompositeKeyHash = ComposeCalls.getCurrentCompositeKeyHash(composer, 0)
        val localMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
        val materializedModifier = ComposeCalls.materializeModifier(composer, fillModifier)

        val nodeConstructor = ComposeUiNode.Constructor

        // This startReusableNode() opens the outer box and is balanced by the last end(true) at the end. The
        // overlay and the label row each open their own startReusableNode()/end(true) pair inside it, so these
        // calls must keep this nesting order.
        composer.startReusableNode()
        if (composer.inserting) {
            // On first composition the layout node is created; later passes reuse it and only
            // reapply the setters.
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }

        val setMeasurePolicy: NodeSetter = ComposeUiNode.SetMeasurePolicy
        ComposeCalls.set(composer, boxMeasurePolicy, setMeasurePolicy)

        val setCompositionLocalMap: NodeSetter = ComposeUiNode.SetResolvedCompositionLocals
        ComposeCalls.set(composer, localMap, setCompositionLocalMap)

        val setCompositeKeyHash: NodeSetter = ComposeUiNode.SetCompositeKeyHash
        // The hash is written on the first pass (inserting true) or when the stored value differs.
        // Otherwise the write is skipped.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            ComposeCalls.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }

        val setModifier: NodeSetter = ComposeUiNode.SetModifier
        ComposeCalls.set(composer, materializedModifier, setModifier)

        // Embedded Android view
        val boxScope = BoxScopeInstance
        // Each startReplaceGroup(...) with its constant is closed by an end(false) below. That end(false) runs on
        // every path, including the overlay group when isPlayingState is true.
        composer.startReplaceGroup(-1761579826)
        // rememberedValue() reads the next slot in this group, which holds the factory callback.
        // The result of nextReplaceGroup is then checked against Composer.Empty in the same way
        // for the update callback.
        val factorySlot = composer.rememberedValue()

        val empty = Composer.Empty
        val factoryEmpty = factorySlot === empty

        val updatedPlayerState = playerState
        // The factory is built and passed to updateRememberedValue only when rememberedValue() returns the Composer.Empty object. Later
        // passes reuse the stored lambda, which keeps the playerState captured on first composition.
        val rememberedFactory = if (factoryEmpty) {
            // The factory and update callbacks are both StateSetter instances built on
            // playerState, and they differ only in the number passed: 4 here and 5 below.
            val factory = StateSetter(updatedPlayerState, 4)
            composer.updateRememberedValue(factory)
            factory
        } else {
            factorySlot
        }
        // The cast assumes the slot still holds what this group stored; any other object there
        // throws ClassCastException.
        val factoryLambda = rememberedFactory as ViewCallback

        val updateSlot = ComposeCalls.nextReplaceGroup(composer, false, -1761574364)
        val rememberedUpdate = if (updateSlot === empty) {
            val update = StateSetter(updatedPlayerState, 5)
            composer.updateRememberedValue(update)
            update
        } else {
            updateSlot
        }
        val updateLambda = rememberedUpdate as ViewCallback

        // Closes the replace group that holds the two view callbacks, so AndroidView is emitted
        // outside that group.
        composer.end(false)

        // The embedded view fills the box and receives the remembered factory and update
        // callbacks.
        ComposeCalls.AndroidView(factoryLambda, fillModifier, updateLambda, composer, 438, 0)

        // Icon button
        composer.startReplaceGroup(-1761567762)
        // The click action is remembered in its own replace group, so its slot is separate from
        // the view callbacks.
        val clickSlot = composer.rememberedValue()
        val clickEmpty = clickSlot === empty

        val updatedMutedState = mutedState
        // The mute action follows the same rule: it captures mutedState and playerState once
        // and is reused on later passes.
        val rememberedClick = if (clickEmpty) {
            val muteToggle = PlayerToggleAction(updatedMutedState, updatedPlayerState, 1)
            composer.updateRememberedValue(muteToggle)
            muteToggle
        } else {
            clickSlot
        }
        val onMuteClick = rememberedClick as Action

        composer.end(false)

        // The button is aligned to the top end, padded by 10 and then sized 36, so it sits 10 in
        // from the top and end edges. Its background is derived from Color.Black through copy with
        // 0.65 and drawn with CircleShape.
        val buttonAlignment = boxScope.align(baseModifier, Alignment.TopEnd)
        val paddedButtonModifier = ComposeCalls.padding(buttonAlignment, 10 * 1.0f)
        val sizedButtonModifier = ComposeCalls.size(paddedButtonModifier, 36 * 1.0f)

        val black = Color.Black
        val buttonColor = ComposeCalls.copy(black, 0.65f)
        val shapeCircle = CircleShape

        val backgroundModifier = ComposeCalls.background(sizedButtonModifier, buttonColor, shapeCircle)

        // Composable lambda for Icon
        val volumeIcon = ComposeCalls.rememberComposableLambda(-691861910, true, VolumeIconContent(updatedMutedState), composer, 54)

        ComposeCalls.IconButton(
            onMuteClick,
            backgroundModifier,
            false,
            null,
            null,
            volumeIcon,
            composer,
            196614,
            28
        )

        // Overlay shown while isPlayingState is false
        composer.startReplaceGroup(-1761551637)

        // The cast needs isPlayingState to hold a non-null Boolean, and null or any other type
        // throws. When the value is true, the group stays empty. When it is false, a full-size box
        // shaded from black with 0.35 and holding a centred 56-sized play icon is emitted. Because
        // a box draws later children on top, the overlay is drawn above both the AndroidView and
        // the mute button.
        if (!(isPlayingState.getValue() as Boolean)) {
            val overlayModifier = ComposeCalls.background(
                fillModifier,
                ComposeCalls.copy(black, 0.35f),
                RectangleShape
            )
            val overlayMeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
            val overlayKeyHash = ComposeCalls.getCurrentCompositeKeyHash(composer, 0)
            val overlayLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val overlayMaterializedModifier = ComposeCalls.materializeModifier(composer, overlayModifier)

            composer.startReusableNode()
            if (composer.inserting) composer.createNode(nodeConstructor) else composer.useNode()
            ComposeCalls.set(composer, overlayMeasurePolicy, setMeasurePolicy)
            ComposeCalls.set(composer, overlayLocalMap, setCompositionLocalMap)
            if (composer.inserting || composer.rememberedValue() != overlayKeyHash) {
                ComposeCalls.setCompositeKeyHash(overlayKeyHash, composer, overlayKeyHash, setCompositeKeyHash)
            }
            ComposeCalls.set(composer, overlayMaterializedModifier, setModifier)

            // The play icon is tinted from Color.White through copy with 0.9, and no content
            // description is given.
            val iconVector = ComposeCalls.playArrowIcon()
            val iconTint = ComposeCalls.copy(Color.White, 0.9f)

            ComposeCalls.Icon_ww6aTOc(iconVector, null, ComposeCalls.size(baseModifier, 56 * 1.0f), iconTint, composer, 3504, 0)
            // Closes the overlay node opened by startReusableNode() above, before the group's end(false).
            composer.end(true)
        }
        composer.end(false)

        // Size and duration labels
        val chipAlignment = boxScope.align(baseModifier, Alignment.BottomStart)
        // The chip row sits at the bottom start, padded 12 from those edges.
        val rowModifier = ComposeCalls.padding(chipAlignment, 12 * 1.0f)

        // The row policy spaces its children 8 apart and aligns them to the top.
        val rowMeasurePolicy = ComposeCalls.rowMeasurePolicy(ComposeCalls.spacedBy(8 * 1.0f), Alignment.Top, composer, 6)
        val rowKeyHash = ComposeCalls.getCurrentCompositeKeyHash(composer, 0)
        val rowLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
        val rowMaterializedModifier = ComposeCalls.materializeModifier(composer, rowModifier)

        composer.startReusableNode()
        if (composer.inserting) composer.createNode(nodeConstructor) else composer.useNode()
        ComposeCalls.set(composer, rowMeasurePolicy, setMeasurePolicy)
        ComposeCalls.set(composer, rowLocalMap, setCompositionLocalMap)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            ComposeCalls.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        ComposeCalls.set(composer, rowMaterializedModifier, setModifier)

        composer.startReplaceGroup(-1461496022)
        // The size is formatted to one decimal in the default locale, so sizeState 2.34 gives "2.3
        // MB", or "2,3 MB" in a locale that uses a comma separator. durationState 42 gives "42s",
        // with no unit conversion.
        val sizeStr = String.format(Locale.getDefault(), "%.1f MB", sizeState.getFloatValue())
        val durationStr = "${durationState.getLongValue()}s"

        // Exactly two labels, size first and duration second, so the row always shows two chips in
        // that order.
        val labels = ComposeCalls.asList(arrayOf(sizeStr, durationStr))

        // Each chip has a background from black with 0.75 on a rounded 8 shape, a 1-wide
        // outlineVariant border on the same shape, and then padding of 8 and 4 applied after the
        // border, which insets the text inside the outline.
        labels.forEach { label ->
            val chipColor = ComposeCalls.copy(Color.Black, 0.75f)
            val chipBackground = ComposeCalls.background(baseModifier, chipColor, ComposeCalls.roundedCornerShape(8 * 1.0f))
            val chipBorder = ComposeCalls.border(chipBackground, 1f, colorScheme.outlineVariant, ComposeCalls.roundedCornerShape(8 * 1.0f))
            val chipModifier = ComposeCalls.padding(chipBorder, 8 * 1.0f, 4 * 1.0f)

            val textColor = Color.White
            val fontSize = ComposeCalls.sp(11)
            val fontWeight = FontWeight.SemiBold

            ComposeCalls.Text__4IGK_g(
                label,
                chipModifier,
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
        // The closing order matters. end(false) closes the chip replace group, the first end(true)
        // closes the row node, and the last end(true) closes the outer box opened at the start.
        composer.end(false)
        composer.end(true)
        composer.end(true)
    }
}

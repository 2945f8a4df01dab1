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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ColorScheme as c1_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.CompositionLocalMap as p0_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import android.graphics.Bitmap
import app.theme.AccentColors

/**
 * A fixed 68 by 90 cover tile that shows coverState's bitmap, with a small corner badge coloured
 * from item.
 */
class CoverItem(
    @JvmField val style: c1_2,
    @JvmField val item: AccentColors,
    @JvmField val coverState: MutableState<*>
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as LazyItemScope, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(itemScope: LazyItemScope, composer: Composer, flag: Int) {
        if ((flag and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val baseModifier = Modifier
        val modifier = baseModifier.size((68 * 1.0f).dp, (90 * 1.0f).dp)
        // Clip, border and badge all use the same shape helper, and the clip and border share the
        // corner value 12, so the 2.5 border in item.color follows the clipped edge.
        val clipModifier = modifier.clip(RoundedCornerShape((12 * 1.0f).dp))

        val backgroundColor = style.surfaceContainer
        val shape = RectangleShape
        val backgroundModifier = clipModifier.background(backgroundColor, shape)

        val borderColor = item.color
        val borderModifier = backgroundModifier.border((2.5f * 1.0f).dp, borderColor, RoundedCornerShape((12 * 1.0f).dp))

        val alignment = Alignment.TopStart
        val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)

        val currentCompositeKeyHash = composer.compoundKeyHash
        val composerImpl = composer
        val compositionContext: p0_2 = composerImpl.currentCompositionLocalMap
        val modifierD = composer.materialize(borderModifier)

        val nodeConstructor = ComposeUiNode.Constructor
        val applierV = composerImpl.applier

        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(nodeConstructor) else composerImpl.useNode()

        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(boxMeasurePolicy, setMeasurePolicy)

        val setCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(compositionContext, setCompositionLocalMap)

        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
            composerImpl.updateRememberedValue(currentCompositeKeyHash); composerImpl.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }

        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(modifierD, setModifier)

        // Inner content
        val boxScope = BoxScopeInstance

        // Image
        // Precondition: coverState must hold a Bitmap. A null value throws at the !! below, and
        // another type fails this cast.
        val bitmap = coverState.value as Bitmap?
        val bitmapPainter = BitmapPainter(bitmap!!.asImageBitmap())
        val crop = ContentScale.Crop

        composer.emit(0) { Image(
            bitmapPainter,
            "Custom Cover",
            Modifier.fillMaxSize(),
            contentScale =
            crop
        ) }

        // Badge
        val badgeAlignment = with(boxScope) { baseModifier.align(Alignment.TopEnd) }
        // The badge is 18 square inside 4 padding. It is filled with the border colour so it
        // matches the outline, and its icon is tinted with item.contentColor.
        val badgeModifierA = badgeAlignment.padding((4 * 1.0f).dp)
        val badgeModifierC = badgeModifierA.size((18 * 1.0f).dp)

        val shapeCircle = CircleShape
        val badgeBackground = badgeModifierC.background(borderColor, shapeCircle)

        val badgeMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val currentCompositeKeyHash2 = composer.compoundKeyHash
        val compositionContext2: p0_2 = composerImpl.currentCompositionLocalMap
        val modifierD2 = composer.materialize(badgeBackground)

        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(nodeConstructor) else composerImpl.useNode()

        Updater<ComposeUiNode>(composer).set(badgeMeasurePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(compositionContext2, setCompositionLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash2) {
            composerImpl.updateRememberedValue(currentCompositeKeyHash2); composerImpl.apply(currentCompositeKeyHash2, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(modifierD2, setModifier)

        val iconVector = Icons.Filled.Check
        val iconTint = item.contentColor

        composer.emit(0) { Icon(iconVector, null, baseModifier.size((12 * 1.0f).dp), iconTint) }

        // The first r(true) closes the badge node and the second closes the outer tile. Both must
        // stay matched to the two c0() calls above, in this order.
        composerImpl.endNode()
        composerImpl.endNode()
    }
}

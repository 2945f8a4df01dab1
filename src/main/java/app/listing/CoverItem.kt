/*
 * Renders one lazy-list item as a cover tile. The tile is an outer box node, and its modifier
 * chain sizes, clips, fills and outlines it. Inside the box, a cropped image from coverState fills
 * the tile, and a circular badge box aligned to the top end holds a check icon. The untyped invoke
 * unpacks its arguments and forwards them to the typed invoke, which writes nodes straight into
 * the Composer. Each node follows one sequence: read the key hash, the locals and the materialized
 * modifier; open a reusable node; set the measure policy, locals, key hash and modifier; emit the
 * children; then call end(true).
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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.layout.ContentScale

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.CompositionLocalMap
import android.graphics.Bitmap
import app.theme.AppTheme

/**
 * A fixed 68 by 90 cover tile that shows coverState's bitmap, with a small corner badge coloured
 * from colors.
 */
class CoverItem(
    @JvmField val colorScheme: ColorScheme,
    @JvmField val colors: AppTheme,
    @JvmField val coverState: AnyMutableState
) : ScopedComposableBody {
    /**
     * The casts are unchecked, so a scope that is not a LazyItemScope, a composer that is not a
     * Composer, or a changed that is not a Number throws ClassCastException. changed is truncated
     * with toInt(), and Unit is returned to fit the untyped signature.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as LazyItemScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // changed and 17 keeps only bits 0 and 4, and the tile is skipped only when the result is
        // exactly 16 and getSkipping() is true. For example, changed 16 skips while skipping is
        // allowed, but changed 17 or 0 always composes the tile again.
        if ((changed and 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd()
            return
        }

        val baseModifier = Modifier
        // Each step wraps the previous modifier, so the chain runs size, clip, background, border.
        // The background is given RectangleShape and relies on the clip before it for its rounded
        // corners.
        val modifier = ComposeCalls.size(baseModifier, 68 * 1.0f, 90 * 1.0f)
        // Clip, border and badge all use the same shape helper, and the clip and border share the
        // corner value 12, so the 2.5 border in colors.color follows the clipped edge.
        val clipModifier = ComposeCalls.clip(modifier, ComposeCalls.roundedCornerShape(12 * 1.0f))

        val backgroundColor = colorScheme.surfaceContainer
        val shape = RectangleShape
        val backgroundModifier = ComposeCalls.background(clipModifier, backgroundColor, shape)

        val borderColor = colors.color
        val borderModifier = ComposeCalls.border(backgroundModifier, 2.5f * 1.0f, borderColor, ComposeCalls.roundedCornerShape(12 * 1.0f))

        val alignment = Alignment.TopStart
        // Top-start alignment, without propagating min constraints. The children place themselves:
        // the image fills the box and the badge uses align(TopEnd).
        val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)

        // These three values are read before startReusableNode() and applied to the node once it
        // has been created or reused.
        val currentCompositeKeyHash = ComposeCalls.getCurrentCompositeKeyHash(composer, 0)
        val localMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
        val materializedModifier = ComposeCalls.materializeModifier(composer, borderModifier)

        val nodeConstructor = ComposeUiNode.Constructor

        composer.startReusableNode()
        // When inserting is true, a new layout node is created from ComposeUiNode.Constructor.
        // Otherwise the existing node is reused, and only the setters below update it.
        if (composer.inserting) composer.createNode(nodeConstructor) else composer.useNode()

        val setMeasurePolicy: NodeSetter = ComposeUiNode.SetMeasurePolicy
        ComposeCalls.set(composer, boxMeasurePolicy, setMeasurePolicy)

        val setCompositionLocalMap: NodeSetter = ComposeUiNode.SetResolvedCompositionLocals
        ComposeCalls.set(composer, localMap, setCompositionLocalMap)

        val setCompositeKeyHash: NodeSetter = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written when the node is new or when the remembered value differs from
        // currentCompositeKeyHash. An equal value skips the write.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            ComposeCalls.setCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }

        val setModifier: NodeSetter = ComposeUiNode.SetModifier
        ComposeCalls.set(composer, materializedModifier, setModifier)

        // Inner content
        val boxScope = BoxScopeInstance

        // Image
        // Precondition: coverState must hold a Bitmap. A null value throws at the !! below, and
        // another type fails this cast.
        val bitmap = coverState.getValue() as Bitmap?
        val imageBitmap = AndroidImageBitmap(bitmap!!)
        val crop = ContentScale.Crop

        // FillWholeMaxSize together with ContentScale.Crop makes a bitmap whose aspect ratio
        // differs from 68:90 scale to cover the whole tile, and the overflow is cut off. "Custom
        // Cover" is the content description.
        ComposeCalls.Image_5h_nEew(
            imageBitmap,
            "Custom Cover",
            ComposeCalls.FillWholeMaxSize,
            null,
            crop,
            0.0f,
            null,
            0,
            composer,
            25008,
            232
        )

        // Badge
        val badgeAlignment = boxScope.align(baseModifier, Alignment.TopEnd)
        // The badge is 18 square inside 4 padding. It is filled with the border colour so it
        // matches the outline, and its icon is tinted with colors.contentColor.
        val paddedBadgeModifier = ComposeCalls.padding(badgeAlignment, 4 * 1.0f)
        val sizedBadgeModifier = ComposeCalls.size(paddedBadgeModifier, 18 * 1.0f)

        val shapeCircle = CircleShape
        val badgeBackground = ComposeCalls.background(sizedBadgeModifier, borderColor, shapeCircle)

        // The badge is a second box that centres its content, so the 12-sized check icon sits in
        // the 18-sized circle with 3 free on each side: (18 - 12) / 2 = 3.
        val badgeMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val badgeKeyHash = ComposeCalls.getCurrentCompositeKeyHash(composer, 0)
        val badgeLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
        val badgeMaterializedModifier = ComposeCalls.materializeModifier(composer, badgeBackground)

        // This node is opened while the tile node is still open, which makes the badge a child of
        // the tile. It reuses the tile's constructor and setters.
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(nodeConstructor) else composer.useNode()

        ComposeCalls.set(composer, badgeMeasurePolicy, setMeasurePolicy)
        ComposeCalls.set(composer, badgeLocalMap, setCompositionLocalMap)
        if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
            ComposeCalls.setCompositeKeyHash(badgeKeyHash, composer, badgeKeyHash, setCompositeKeyHash)
        }
        ComposeCalls.set(composer, badgeMaterializedModifier, setModifier)

        val iconVector = Icons.Filled.Check
        val iconTint = colors.contentColor

        // The check icon gets no content description and a fixed size of 12, and it is the only
        // child of the badge node.
        ComposeCalls.Icon_ww6aTOc(iconVector, null, ComposeCalls.size(baseModifier, 12 * 1.0f), iconTint, composer, 432, 0)

        // The first end(true) closes the badge node and the second closes the outer tile. Both must
        // stay matched to the two startReusableNode() calls above, in this order.
        composer.end(true)
        composer.end(true)
    }
}

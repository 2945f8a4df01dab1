/*
 * Composes the listing form's header as one column holding two text lines: a title built from the
 * category's display name and a fixed subtitle, both coloured from the colour scheme. The untyped
 * invoke unpacks its arguments and forwards them to the typed invoke. The typed invoke emits one
 * layout node, sets its measure policy, composition locals, key hash and modifier, writes the two
 * texts inside it and closes the node. The startReusableNode call and the final end(true) must
 * stay paired.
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

import androidx.compose.material3.ColorScheme

/**
 * Header of the create-listing form: title and subtitle stacked in a column.
 */
class ListingContent(@JvmField val category: CategoryConfig, @JvmField val colorScheme: ColorScheme) : ComposableBody {

    /**
     * Casts composer to Composer and changed to a Number, so any other argument types throw
     * ClassCastException; the result is always Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The bare Modifier adds no size constraint, so the column wraps its two texts.
        val modifier = Modifier
        // Children stack from the top and line up on the start edge.
        val measurePolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val compositeKeyHash = ComposeCalls.getCurrentCompositeKeyHash(composer, 0)
        // The locals are captured before the node is emitted, so the node sees the values in scope
        // at this point.
        val localMap = composer.getCurrentCompositionLocalMap()
        val materialized = ComposeCalls.materializeModifier(composer, modifier)
        val nodeFactory = ComposeUiNode.Constructor
        // Emit the column node.
        composer.startReusableNode()
        // On first composition a new node is built from the factory; on recomposition the existing
        // node is reused in place.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeCalls.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        ComposeCalls.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The hash is written only on insert or when the stored value differs, so an unchanged
        // hash costs no write on recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeCalls.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeCalls.set(composer, materialized, ComposeUiNode.SetModifier)
        // With a displayName of "Car" this reads "Create Car Listing", at 18 sp and semibold in
        // onBackground.
        ComposeCalls.Text__4IGK_g(
            "Create ${category.displayName} Listing", null, colorScheme.onBackground, ComposeCalls.sp(18), null, FontWeight.SemiBold, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
        )
        // The subtitle text is fixed and set at 11 sp in onSurfaceVariant.
        ComposeCalls.Text__4IGK_g(
            "Auto-play preview", null, colorScheme.onSurfaceVariant, ComposeCalls.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 3078, 0, 131058
        )
        // Closes the node opened by startReusableNode; every startReusableNode needs one matching end(true) or the slot table
        // falls out of step.
        composer.end(true)
    }
}

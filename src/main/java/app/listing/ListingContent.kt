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
import androidx.compose.material3.ColorScheme as c1_2
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight

/**
 * Header of the create-listing form: title and subtitle stacked in a column.
 */
class ListingContent(@JvmField val listingState: CategoryConfig, @JvmField val theme: c1_2) : (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 3) == 2) {
            val skipping = composer
            if (skipping.skipping) {
                skipping.skipToGroupEnd()
                return
            }
        }
        val modifier = Modifier
        val measurePolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
        val compositeKeyHash = composer.compoundKeyHash
        val composerImpl = composer
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val nodeFactory = ComposeUiNode.Constructor
        // Emit the column node.
        composerImpl.startReusableNode()
        // The property setters below apply to the node started here, so they must come after this
        // branch.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written on first insertion or when the stored value differs, not on
        // every recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        // The title is built from displayName; "Car" gives "Create Car Listing".
        composer.emit(0) { Text(
            "Create ${listingState.displayName} Listing", color = theme.onBackground, fontSize = 18.sp, fontWeight = FontWeight.SemiBold
        ) }
        composer.emit(0) { Text(
            "Auto-play preview", color = theme.onSurfaceVariant, fontSize = 11.sp
        ) }
        // Closes the node opened by c0; every c0 needs one matching r(true) or the slot table
        // falls out of step.
        composerImpl.endNode()
    }
}

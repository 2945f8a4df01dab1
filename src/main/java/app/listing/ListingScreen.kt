/*
 * Composes the bottom area of the listing form inside a full-width box, padded for the navigation
 * bar and by 16. While isUploading holds true, it shows a column with a progress bar and a
 * percentage label, both read from progressState. Otherwise it shows a card with a gradient edge
 * that wraps a publish button, enabled by canSubmit. The title, description, price, location,
 * phone, media, thumbnail and category states are not read here. They are only handed to
 * SubmitAction, which becomes the button's click handler and is kept in the slot table across
 * recompositions. Each startReusableNode is closed by end(true) and each replace group by
 * end(false), innermost first.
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
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import kotlinx.coroutines.CoroutineScope

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.State
import android.content.Context
import app.feed2.FeedViewModel
import app.theme.AppTheme

/**
 * Body of the create-listing screen: upload progress while publishing, the publish button otherwise.
 */
class ListingScreen(
    @JvmField val onUploadSuccess: Action,
    @JvmField val colorScheme: ColorScheme,
    @JvmField val viewModel: FeedViewModel,
    @JvmField val colors: AppTheme,
    @JvmField val progressState: MutableFloatState,
    @JvmField val isUploading: AnyMutableState,
    @JvmField val titleState: AnyMutableState,
    @JvmField val descriptionState: AnyMutableState,
    @JvmField val priceState: AnyMutableState,
    @JvmField val locationState: AnyMutableState,
    @JvmField val phoneState: AnyMutableState,
    @JvmField val videoUriState: AnyMutableState,
    @JvmField val imageUriState: AnyMutableState,
    @JvmField val thumbnailState: AnyMutableState,
    @JvmField val categoryState: AnyMutableState,
    @JvmField val canSubmit: AnyState,
    @JvmField val context: Context,
    @JvmField val scope: CoroutineScope,
    @JvmField val fieldValues: AnyStateMap,
    @JvmField val focusManager: FocusManager
) : ComposableBody {

    /**
     * Casts its arguments to Composer and Number and forwards them, so any other types throw
     * ClassCastException; it always returns Unit.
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
        val modifier = Modifier
        // The order is full width first, then the navigation-bar inset, then the 16 padding, so
        // the content clears the bar and also has 16 on every side.
        val outerModifier = ComposeCalls.navigationBarsPadding(ComposeCalls.fillMaxWidth(modifier, 1.0f))
        // The same 16 is used again as the corner radius of the publish card.
        val padding = 16f
        val paddedModifier = ComposeCalls.padding(outerModifier, padding)
        val topStart = Alignment.TopStart
        // The box places its children at the top start; false means the box's minimum constraints
        // are not passed down to its children.
        val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val compositeKeyHash = ComposeCalls.getCurrentCompositeKeyHash(composer, 0)
        val localMap = composer.getCurrentCompositionLocalMap()
        val materialized = ComposeCalls.materializeModifier(composer, paddedModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // Emit the outer box node.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        ComposeCalls.set(composer, boxPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        ComposeCalls.set(composer, localMap, setLocalMap)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // On recomposition the hash is written only when it differs from the remembered one.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposeCalls.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        ComposeCalls.set(composer, materialized, setModifier)
        // The two branches open groups with different keys, -35679206 and -35049286, so switching
        // between them replaces content instead of reusing slots; each branch ends with end(true)
        // for its node and end(false) for its group.
        if (isUploading.value as Boolean) {
            composer.startReplaceGroup(-35679206)
            val centerHorizontally = Alignment.CenterHorizontally
            val spacing = 8f
            // Children are spaced 8 apart and centred; the same 8 is passed to height for the
            // progress bar.
            val columnPolicy = ComposeCalls.columnMeasurePolicy(ComposeCalls.spacedBy(spacing), centerHorizontally, composer, 54)
            // The nested column needs its own key hash and locals because both depend on its
            // position in the composition.
            val columnKeyHash = ComposeCalls.getCurrentCompositeKeyHash(composer, 0)
            val columnLocalMap = composer.getCurrentCompositionLocalMap()
            val columnModifier = ComposeCalls.materializeModifier(composer, modifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // The setters taken for the outer box are reused here, but they write this column's
            // own policy, locals and modifier.
            ComposeCalls.set(composer, columnPolicy, setMeasurePolicy)
            ComposeCalls.set(composer, columnLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeCalls.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            ComposeCalls.set(composer, columnModifier, setModifier)
            // getFloatValue() is read once for the bar and once for the label; both show the same progress
            // within one composition.
            ComposeCalls.LinearProgressIndicator__5eSR_E_2(
                progressState.getFloatValue(),
                ComposeCalls.clip(
                    ComposeCalls.height(
                        ComposeCalls.fillMaxWidth(modifier, 1.0f), spacing
                    ),
                    ComposeCalls.roundedCornerShape(4f)
                ),
                colors.primaryColor, colorScheme.surfaceVariant, 0, composer, 0, 16
            )
            // The percentage is truncated: a progress of 0.456 gives 45.6, and toInt makes that
            // 45%; even 0.999 shows 99%.
            ComposeCalls.Text__4IGK_g(
                "Uploading & Publishing... ${(progressState.getFloatValue() * 100).toInt()}%", null, colorScheme.onSurface, ComposeCalls.sp(13), null,
                FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
            )
            // The first end(true) closes the column node, and the next end(false) closes group
            // -35679206.
            composer.end(true)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-35049286)
            // The card fills the width and is clipped with the 16 radius.
            val cardModifier = ComposeCalls.clip(ComposeCalls.fillMaxWidth(modifier, 1.0f), ComposeCalls.roundedCornerShape(padding))
            // Gradient background when enabled, flat disabled colour otherwise.
            val background: Brush
            // canSubmit is read here and again for enabled, so the gradient is shown exactly when the
            // button is enabled.
            if (canSubmit.value as Boolean) {
                background = colors.primaryGradient
            } else {
                val disabledColor = colorScheme.surfaceContainerHigh
                // The disabled fill is a two-stop brush with both stops colorScheme.surfaceContainerHigh, giving a flat
                // colour through the same brush type; colorScheme.surfaceContainerHigh is also the button's disabled
                // colour.
                background = ComposeCalls.verticalGradient(ComposeCalls.asList(arrayOf(ComposeCalls.box(disabledColor), ComposeCalls.box(disabledColor))))
            }
            // The background is painted on the clipped card, then 2 of padding goes inside it, so
            // a 2-wide band of the brush shows around the inner box like a border.
            val borderModifier = ComposeCalls.padding(
                ComposeCalls.background(cardModifier, background, null, 6), 2f
            )
            // The inner box uses the same top-start policy as the outer one.
            val innerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val innerKeyHash = ComposeCalls.getCurrentCompositeKeyHash(composer, 0)
            val innerLocalMap = composer.getCurrentCompositionLocalMap()
            val innerModifier = ComposeCalls.materializeModifier(composer, borderModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeCalls.set(composer, innerPolicy, setMeasurePolicy)
            ComposeCalls.set(composer, innerLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                ComposeCalls.setCompositeKeyHash(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
            }
            ComposeCalls.set(composer, innerModifier, setModifier)
            val enabled = canSubmit.value as Boolean
            // The button fills the card's width at a fixed height of 52.
            val buttonModifier = ComposeCalls.height(
                ComposeCalls.fillMaxWidth(modifier, 1.0f), 52f
            )
            // The button uses the primary colour as its container and onPrimary for its content,
            // with surfaceContainerHigh as the disabled container.
            val buttonColors = ComposeCalls.buttonColors_ro_MJ88(
                colors.primaryColor, colors.onPrimaryColor, colorScheme.surfaceContainerHigh, 0L, composer, 0, 8
            )
            // The card's 16 radius minus the 2 border leaves 14, the radius used for the button's
            // corners.
            val shape = ComposeCalls.roundedCornerShape(14f)
            // This group wraps only the remember step and is closed by the end(false) just after
            // it.
            composer.startReplaceGroup(-1761656354)
            // Remembered click handler, recreated when any captured input changes.
            val invalid = composer.changedInstance(focusManager) or composer.changedInstance(scope) or composer.changedInstance(viewModel) or
                // The plain or operator does not short-circuit, so all five checks run on every
                // pass and each keeps its slot in step; onUploadSuccess is compared by equality,
                // the other inputs by identity.
                composer.changedInstance(context) or composer.changed(onUploadSuccess)
            var onClick = composer.rememberedValue()
            // Composer.Empty means nothing has been stored yet, as on first composition.
            if (invalid || onClick === Composer.Empty) {
                onClick = SubmitAction(
                    focusManager, scope, canSubmit, isUploading, viewModel, fieldValues, context, onUploadSuccess,
                    progressState, titleState, descriptionState, priceState, locationState, phoneState,
                    videoUriState, imageUriState, thumbnailState, categoryState
                )
                // Storing the handler lets later passes with unchanged inputs reuse the same
                // SubmitAction instance.
                composer.updateRememberedValue(onClick)
            }
            composer.end(false)
            // Button receives the remembered handler cast to Action, the enabled flag read above,
            // and ButtonStyles.publishLabel as its content.
            ComposeCalls.Button(
                onClick as Action, buttonModifier, enabled, shape, buttonColors, null, null, null, null,
                ButtonStyles.publishLabel, composer, 805306416, 480
            )
            // Closes the inner box; the next end(false) closes group -35049286.
            composer.end(true)
            // This closes group -35049286, opened with startReplaceGroup in this branch.
            composer.end(false)
        }
        // Closes the outer box opened by the first startReusableNode.
        composer.end(true)
    }
}

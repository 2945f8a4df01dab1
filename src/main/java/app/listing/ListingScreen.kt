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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme as c1_2
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State as g1_2
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import app.feed2.FeedViewModel
import kotlinx.coroutines.CoroutineScope
import app.theme.AppTheme

/**
 * Body of the create-listing screen: upload progress while publishing, the publish button otherwise.
 */
class ListingScreen(
    @JvmField val onPublish: () -> Unit,
    @JvmField val theme: c1_2,
    @JvmField val api: FeedViewModel,
    @JvmField val listing: AppTheme,
    @JvmField val progressState: MutableFloatState,
    @JvmField val isUploading: MutableState<*>,
    @JvmField val selectedId: MutableState<*>,
    @JvmField val titleState: MutableState<*>,
    @JvmField val descriptionState: MutableState<*>,
    @JvmField val tagsState: MutableState<*>,
    @JvmField val categoryState: MutableState<*>,
    @JvmField val languageState: MutableState<*>,
    @JvmField val visibilityState: MutableState<*>,
    @JvmField val thumbnailState: MutableState<*>,
    @JvmField val priceState: MutableState<*>,
    @JvmField val flag: g1_2<*>,
    @JvmField val context: Context,
    @JvmField val uploadUseCase: CoroutineScope,
    @JvmField val preferences: SnapshotStateMap<*, *>,
    @JvmField val uploader: FocusManager
) : (Any?, Any?) -> Any? {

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
        val outerModifier = modifier.fillMaxWidth(1.0f).navigationBarsPadding()
        // The same 16 is reused as the card's corner size below.
        val padding = 16f
        val paddedModifier = outerModifier.padding(padding.dp)
        val topStart = Alignment.TopStart
        val boxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val compositeKeyHash = composer.compoundKeyHash
        val composerImpl = composer
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = composer.materialize(paddedModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // Emit the outer box node.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(materialized, setModifier)
        // The two branches open groups with different keys, -35679206 and -35049286, so switching
        // between them replaces content instead of reusing slots; each branch ends with r(true)
        // for its node and r(false) for its group.
        if (isUploading.value as Boolean) {
            composerImpl.startReplaceGroup(-35679206)
            val centerHorizontally = Alignment.CenterHorizontally
            val spacing = 8f
            // Children are spaced 8 apart and centred; the same 8 is passed to c_2.g for the
            // progress bar.
            val columnPolicy = ColumnMeasurePolicy(Arrangement.spacedBy(spacing.dp), centerHorizontally)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composerImpl.currentCompositionLocalMap
            val columnModifier = composer.materialize(modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                composerImpl.updateRememberedValue(columnKeyHash); composerImpl.apply(columnKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            // f() is read once for the bar and once for the label; both show the same progress
            // within one composition.
            val progress = progressState
            composer.emit(0) { LinearProgressIndicator(
                { progress.floatValue },
                modifier.fillMaxWidth(1.0f).height(spacing.dp).clip(
                    RoundedCornerShape(4f.dp)
                ),
                listing.primaryColor, theme.surfaceVariant
            ) }
            // The percentage is truncated, not rounded: a progress of 0.457 shows as 45%.
            composer.emit(0) { Text(
                "Uploading & Publishing... ${(progress.floatValue * 100).toInt()}%", color = theme.onSurface, fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            ) }
            composerImpl.endNode()
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-35049286)
            val cardModifier = modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(padding.dp))
            // Gradient background when enabled, flat disabled colour otherwise.
            val background: Brush
            // flag is read here and again for enabled, so the gradient is shown exactly when the
            // button is enabled.
            if (flag.value as Boolean) {
                background = listing.primaryGradient
            } else {
                val disabledColor = theme.surfaceContainerHigh
                // The disabled fill is a two-stop brush with both stops theme.G, giving a flat
                // colour through the same brush type; theme.G is also the button's disabled
                // colour.
                background = Brush.verticalGradient(listOf(disabledColor, disabledColor))
            }
            // The 2f padding inside the background leaves a 2-unit band of it around the button,
            // drawn as a border.
            val borderModifier = (
                cardModifier.background(background)).padding(2f.dp
            )
            val innerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocalMap = composerImpl.currentCompositionLocalMap
            val innerModifier = composer.materialize(borderModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(innerLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                composerImpl.updateRememberedValue(innerKeyHash); composerImpl.apply(innerKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
            val enabled = flag.value as Boolean
            val buttonModifier = (
                modifier.fillMaxWidth(1.0f)).height(52f.dp
            )

            // The button corner size is 14, smaller than the card's 16, so it sits inside the
            // card's rounded edge.
            val shape = RoundedCornerShape(14f.dp)
            composerImpl.startReplaceGroup(-1761656354)
            // Remembered click handler, recreated when any captured input changes.
            val invalid = composerImpl.changedInstance(uploader) or composerImpl.changedInstance(uploadUseCase) or composerImpl.changedInstance(api) or
                composerImpl.changedInstance(context) or composerImpl.changed(onPublish)
            var onClick = composerImpl.rememberedValue()
            if (invalid || onClick === Composer.Empty) {
                onClick = SubmitAction(
                    uploader, uploadUseCase, flag, isUploading, api, preferences, context, onPublish,
                    progressState, selectedId, titleState, descriptionState, tagsState, categoryState,
                    languageState, visibilityState, thumbnailState, priceState
                )
                composerImpl.updateRememberedValue(onClick)
            }
            composerImpl.endReplaceGroup()
            composer.emit(0) { Button(
                onClick as () -> Unit, buttonModifier, enabled, shape, ButtonDefaults.buttonColors(
                listing.primaryColor, listing.onPrimaryColor, theme.surfaceContainerHigh),
                content = ButtonStyles.variant2 as @Composable RowScope.() -> Unit
            ) }
            // Closes the inner box; the next r(false) closes group -35049286.
            composerImpl.endNode()
            composerImpl.endReplaceGroup()
        }
        // Closes the outer box opened by the first c0.
        composerImpl.endNode()
    }
}

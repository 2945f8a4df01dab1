/*
 * Maps calls written in Compose's compiled calling form onto the public Compose and Material
 * functions; such calls pass the composer, the changed flags and a default-parameter bit mask by
 * hand. A composable wrapper reads the mask through has, swaps in a parameter's default when its
 * bit is set and passes the rest on. Dp-taking helpers get plain floats and convert them. Node
 * helpers write properties and the compound key hash onto the node being emitted, while
 * nextReplaceGroup and Composer.end expect a replace group or node the caller opened. The file
 * ends with getter-call forms of Compose properties, type aliases and a numeric focus-direction
 * mapping.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.listing

import android.content.Context
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The calls of the listing lambda body classes, in the compiled form those bodies make them: the
 * composer and the changed and default flags passed by hand. Composables run in that composer;
 * a set bit of the default mask gives the parameter its default.
 */
internal object ComposeCalls {
    /**
     * Tests one bit of a default mask: 20.has(2) is true because 20 is binary 10100 and bit 2 is
     * set, while 20.has(3) is false.
     */
    private fun Int.has(index: Int) = this and (1 shl index) != 0

    fun getCurrentCompositeKeyHash(composer: Composer, changed: Int): Int = composer.compoundKeyHash

    /**
     * Resolves composed modifiers against this composer, so the node receives a modifier that no
     * longer needs composition.
     */
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /**
     * The cast lets one setter serve any property type; Updater.set runs the block only while
     * inserting or when the value differs from the one remembered for it.
     */
    fun set(composer: Composer, value: Any?, block: NodeSetter) = Updater<ComposeUiNode>(composer).set(value, block as ComposeUiNode.(Any?) -> Unit)

    /** The composite key hash written to the node, remembered for the next comparison. */
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: NodeSetter) {
        // The hash is stored in the current slot before apply writes it to the node, so the next
        // composition has it to compare against.
        composer.updateRememberedValue(hash)
        composer.apply(value, block as ComposeUiNode.(Int) -> Unit)
    }

    /**
     * Built anew on each call rather than remembered across recompositions.
     */
    fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy = ColumnMeasurePolicy(verticalArrangement, horizontalAlignment)

    fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy = RowMeasurePolicy(horizontalArrangement, verticalAlignment)

    /** Ends the open replace group, starts the next under key and gives its remembered value. */
    fun nextReplaceGroup(composer: Composer, isNode: Boolean, key: Int): Any? {
        // The open group must end first, or the next one would nest inside it; the value returned
        // is the first slot of the new group, which is Composer.Empty while inserting.
        composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /**
     * Gives the block back as it is; key and tracked do not affect the result.
     */
    fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): Any = block

    /**
     * Built once with the object and shared by every caller that reads it.
     */
    val FillWholeMaxSize: Modifier = Modifier.fillMaxSize()

    /**
     * Takes a plain float as dp, so spacedBy(8f) puts 8 dp between children.
     */
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    fun box(color: Color): Color = color
    /**
     * Wraps the array in a list view without copying, so later writes to the array show in the
     * list.
     */
    fun <T> asList(items: Array<T>): List<T> = items.asList()
    fun verticalGradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)
    fun playArrowIcon(): ImageVector = androidx.compose.material.icons.Icons.Filled.PlayArrow

    /**
     * Plain Int to sp, so sp(12) gives 12.sp.
     */
    fun sp(value: Int): TextUnit = value.sp

    fun copy(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    /**
     * Corner radius as a float in dp, applied to all four corners.
     */
    fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    /**
     * The Modifier helpers from here on take the receiver first and floats for dp, so height(m,
     * 48f) is m.height(48.dp); each returns a new chain.
     */
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)
    fun navigationBarsPadding(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
    /**
     * A null shape becomes RectangleShape, so the brush then fills the full bounds.
     */
    fun background(modifier: Modifier, brush: Brush, shape: Shape?, default: Int): Modifier = modifier.background(brush, shape ?: androidx.compose.ui.graphics.RectangleShape)
    fun border(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier = modifier.border(width.dp, color, shape)

    /**
     * Sizes are in dp and the viewport in plain units: a call with 24, 24, 24, 24 makes a 24 dp
     * icon whose path coordinates run from 0 to 24.
     */
    fun vectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int): ImageVector.Builder =
        ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun pathBuilder(id: Int): PathBuilder = PathBuilder()

    /**
     * Stroke join by number: 1 is Round, 2 is Bevel, and 0 or any other value is Miter.
     */
    fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush?, fillAlpha: Float, strokeLineJoin: Int, strokeLineMiter: Float): ImageVector.Builder =
        builder.addPath(pathData, fill = fill, fillAlpha = fillAlpha, strokeLineJoin = if (strokeLineJoin == 2) StrokeJoin.Bevel else if (strokeLineJoin == 1) StrokeJoin.Round else StrokeJoin.Miter, strokeLineMiter = strokeLineMiter)

    /**
     * Default bits used: 2 colour, 3 font size, 11 overflow, 12 softWrap, 13 maxLines and 14
     * minLines. Example: a mask of 6144 sets bits 11 and 12, giving Clip overflow and soft wrap on
     * while the other arguments pass through.
     */
    fun Text__4IGK_g(text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int) = composer.emit(0) {
        // overflow 2 maps to Ellipsis and any other number to Clip; a null style falls back to the
        // LocalTextStyle of this composition.
        Text(
            text, modifier ?: Modifier, if (default.has(2)) Color.Unspecified else color as Color, if (default.has(3)) TextUnit.Unspecified else fontSize as TextUnit,
            fontStyle, fontWeight, fontFamily, TextUnit.Unspecified, textDecoration, textAlign, TextUnit.Unspecified,
            if (default.has(11)) TextOverflow.Clip else if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            if (default.has(12)) true else softWrap, if (default.has(13)) Int.MAX_VALUE else maxLines, if (default.has(14)) 1 else minLines,
            onTextLayout, style ?: LocalTextStyle.current
        )
    }

    fun Icon_ww6aTOc(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, default: Int) = composer.emit(0) {
        // Bit 3 of the mask takes the tint from LocalContentColor instead of the tint argument.
        Icon(imageVector, contentDescription, modifier ?: Modifier, if (default.has(3)) LocalContentColor.current else tint)
    }

    fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = composer.emit(0) { Spacer(modifier) }

    fun Image_5h_nEew(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, filterQuality: Int, composer: Composer, changed: Int, default: Int) = composer.emit(0) {
        // A null alignment or content scale becomes Center or Fit, and bit 5 sets alpha to 1.
        Image(bitmap, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit, if (default.has(5)) 1f else alpha, colorFilter)
    }

    fun AndroidView(factory: Function1<*, *>, modifier: Modifier?, update: Function1<*, *>, composer: Composer, changed: Int, default: Int) = composer.emit(0) {
        // The casts are unchecked, so a factory or update of another shape fails only when the
        // view is created or updated.
        AndroidView(factory as (Context) -> View, modifier ?: Modifier, update as (View) -> Unit)
    }

    fun IconButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, default: Int) = composer.emit(0) {
        // Bit 2 forces enabled to true.
        IconButton(onClick, modifier ?: Modifier, if (default.has(2)) true else enabled, content = content as @androidx.compose.runtime.Composable () -> Unit)
    }

    fun LinearProgressIndicator__5eSR_E_2(progress: Float, modifier: Modifier?, color: Color, trackColor: Color, strokeCap: Int, composer: Composer, changed: Int, default: Int) = composer.emit(0) {
        // The progress float is wrapped in a lambda, the form the indicator reads, and drawn with
        // a Butt cap.
        LinearProgressIndicator({ progress }, modifier ?: Modifier, color, trackColor, StrokeCap.Butt)
    }

    /**
     * The disabled content colour is contentColor at 38 percent alpha, so white text dims to white
     * at 0.38.
     */
    fun buttonColors_ro_MJ88(containerColor: Color, contentColor: Color, disabledContainerColor: Color, disabledContentColor: Long, composer: Composer, changed: Int, default: Int): ButtonColors =
        ButtonColors(containerColor, contentColor, disabledContainerColor, contentColor.copy(alpha = 0.38f))

    /**
     * The container is transparent whether enabled or not; only the content colour comes from the
     * arguments.
     */
    fun textButtonColors_ro_MJ88(containerColor: Long, contentColor: Color, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, changed: Int, default: Int): ButtonColors =
        ButtonColors(Color.Transparent, contentColor, Color.Transparent, contentColor.copy(alpha = 0.38f))

    fun Button(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?, border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, default: Int) = composer.emit(0) {
        // A null shape or null colours fall back to ButtonDefaults, and bit 2 forces enabled to
        // true.
        Button(onClick, modifier ?: Modifier, if (default.has(2)) true else enabled, shape ?: ButtonDefaults.shape, colors ?: ButtonDefaults.buttonColors(), content = content as @androidx.compose.runtime.Composable RowScope.() -> Unit)
    }

    fun TextButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: Any?, border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, default: Int) = composer.emit(0) {
        // Works like Button above but falls back to the text-button shape and colours.
        TextButton(onClick, modifier ?: Modifier, if (default.has(2)) true else enabled, shape ?: ButtonDefaults.textShape, colors ?: ButtonDefaults.textButtonColors(), content = content as @androidx.compose.runtime.Composable RowScope.() -> Unit)
    }
}

// Getter-call forms of Composer properties, as the lambda body classes read them.
internal fun Composer.getSkipping(): Boolean = skipping
/**
 * Exposes the composition locals in scope at the current point, for callers that read them as a
 * getter.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
internal fun Composer.getCurrentCompositionLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** Node property setter of a layout body, whatever the property's type. */
internal typealias NodeSetter = Function2<ComposeUiNode, Nothing, Unit>

/** BoxScope's align as the lambda body classes call it, the modifier passed first. */
internal fun androidx.compose.foundation.layout.BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/**
 * Reads the primitive value without boxing, as FloatState and LongState expose it.
 */
internal fun androidx.compose.runtime.FloatState.getFloatValue(): Float = floatValue
internal fun androidx.compose.runtime.LongState.getLongValue(): Long = longValue

/** Ends the node (true) or the replace group (false) that the lambda body opened. */
internal fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/**
 * Getter call of State.value; reading it inside composition subscribes the reader to later
 * changes.
 */
internal fun <T> androidx.compose.runtime.State<T>.getValue(): T = value

// The types the lambda body classes declare, by one name each.
internal typealias AnyMutableState = MutableState<*>
/**
 * Star projections let these aliases hold state of any value type.
 */
internal typealias AnyState = androidx.compose.runtime.State<*>
internal typealias AnyStateMap = androidx.compose.runtime.snapshots.SnapshotStateMap<*, *>
internal typealias ComposableBody = (Any?, Any?) -> Any?
internal typealias ScopedComposableBody = (Any?, Any?, Any?) -> Any?
internal typealias Action = () -> Unit
internal typealias ViewCallback = Function1<*, *>

/** moveFocus by the direction's number, as KeyboardActionsHandler passes it (6 is Down). */
internal fun androidx.compose.ui.focus.FocusManager.moveFocus(direction: Int): Boolean = moveFocus(
    when (direction) {
        // Numbers 1 to 8 map in order, with 6 and also 0, negatives and anything above 8 reaching
        // Down through else.
        1 -> androidx.compose.ui.focus.FocusDirection.Next
        2 -> androidx.compose.ui.focus.FocusDirection.Previous
        3 -> androidx.compose.ui.focus.FocusDirection.Left
        4 -> androidx.compose.ui.focus.FocusDirection.Right
        5 -> androidx.compose.ui.focus.FocusDirection.Up
        7 -> androidx.compose.ui.focus.FocusDirection.Enter
        8 -> androidx.compose.ui.focus.FocusDirection.Exit
        else -> androidx.compose.ui.focus.FocusDirection.Down
    }
)

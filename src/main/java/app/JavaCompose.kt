/*
 * Lets Java reach Compose and material3 members through plain JVM types. Colours travel as the
 * Long of Color.value and are rebuilt with Color(long.toULong()), so a colour read through a
 * getter such as onSurfaceOf passes back unchanged. Sizes and elevations travel as Float dp, text
 * units as a packed Long read by textUnitOf, and choices as Int codes, where any unlisted code
 * takes the else branch (Clip, Miter). A null modifier, shape, style or colour set falls back to
 * Modifier, RectangleShape, LocalTextStyle.current or the library default. Nothing is stored, and
 * the composable wrappers need a composition, like the members they call.
 */
@file:JvmName("JavaCompose")

package app

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.border

// Java-callable forms of library members whose JVM names are mangled (they take or return inline value
// classes such as Color, Dp or TextUnit). Each hands straight to the library member.

/** material3 `Icon(imageVector, contentDescription, modifier, tint)`; the tint is a packed colour (Color.value). */
@androidx.compose.runtime.Composable
fun Icon_ww6aTOc(
    imageVector: androidx.compose.ui.graphics.vector.ImageVector,
    contentDescription: String?,
    modifier: androidx.compose.ui.Modifier? = null,
    tint: Long = androidx.compose.material3.LocalContentColor.current.value.toLong()
) = androidx.compose.material3.Icon(
    imageVector, contentDescription, modifier ?: androidx.compose.ui.Modifier, androidx.compose.ui.graphics.Color(tint.toULong())
)

/** `Color.equals-impl0` on packed colours. */
fun colorEquals(first: Long, second: Long): Boolean =
    androidx.compose.ui.graphics.Color(first.toULong()) == androidx.compose.ui.graphics.Color(second.toULong())

/** `Color.toString-impl` on a packed colour. */
fun colorToString(color: Long): String = androidx.compose.ui.graphics.Color(color.toULong()).toString()
/** `ColorScheme.onSurfaceVariant` as a packed colour. */
fun onSurfaceVariantOf(colorScheme: androidx.compose.material3.ColorScheme): Long = colorScheme.onSurfaceVariant.value.toLong()
/** Text units from their packed form (Unspecified, sp or em), for the wrappers below. */
private fun textUnitOf(packed: Long): androidx.compose.ui.unit.TextUnit = when (packed and 0xFF00000000L) {
    // Only bits 32 to 39 pick the unit, the low 32 bits hold the Float's bits, and higher bits are
    // ignored. Example: 0x1_4180_0000 masks to 0x100000000, and Float.fromBits(0x41800000) is
    // 16.0, giving 16.sp. A packed 0, which is the Text wrapper's default, masks to 0 and stays
    // Unspecified, as does any other unit byte.
    0x100000000L -> androidx.compose.ui.unit.TextUnit(Float.fromBits(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Sp)
    // Same split with unit byte 2: 0x2_3F80_0000 gives Float.fromBits(0x3F800000) = 1.0, so the
    // result is 1.0.em.
    0x200000000L -> androidx.compose.ui.unit.TextUnit(Float.fromBits(packed.toInt()), androidx.compose.ui.unit.TextUnitType.Em)
    else -> androidx.compose.ui.unit.TextUnit.Unspecified
}

/** material3 `Text(text, modifier, color, fontSize, ... style)`; colours and text units packed, overflow by its number. */
@JvmName("Text__4IGK_g")
@androidx.compose.runtime.Composable
fun Text__4IGK_g(
    text: String,
    modifier: androidx.compose.ui.Modifier? = null,
    color: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong(),
    fontSize: Long = 0L,
    fontStyle: androidx.compose.ui.text.font.FontStyle? = null,
    fontWeight: androidx.compose.ui.text.font.FontWeight? = null,
    fontFamily: androidx.compose.ui.text.font.FontFamily? = null,
    letterSpacing: Long = 0L,
    textDecoration: androidx.compose.ui.text.style.TextDecoration? = null,
    textAlign: androidx.compose.ui.text.style.TextAlign? = null,
    lineHeight: Long = 0L,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)? = null,
    style: androidx.compose.ui.text.TextStyle? = null
) = androidx.compose.material3.Text(
    text, modifier ?: androidx.compose.ui.Modifier, androidx.compose.ui.graphics.Color(color.toULong()), textUnitOf(fontSize), fontStyle,
    fontWeight, fontFamily, textUnitOf(letterSpacing), textDecoration, textAlign, textUnitOf(lineHeight),
    when (overflow) { 2 -> androidx.compose.ui.text.style.TextOverflow.Ellipsis; 3 -> androidx.compose.ui.text.style.TextOverflow.Visible; else -> androidx.compose.ui.text.style.TextOverflow.Clip },
    softWrap, maxLines, minLines, onTextLayout, style ?: androidx.compose.material3.LocalTextStyle.current
)

/** material3 `ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)`; packed colours. */
@androidx.compose.runtime.Composable
fun buttonColors_ro_MJ88(
    containerColor: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong(),
    contentColor: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong(),
    disabledContainerColor: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong(),
    disabledContentColor: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
): androidx.compose.material3.ButtonColors = androidx.compose.material3.ButtonDefaults.buttonColors(
    androidx.compose.ui.graphics.Color(containerColor.toULong()), androidx.compose.ui.graphics.Color(contentColor.toULong()),
    androidx.compose.ui.graphics.Color(disabledContainerColor.toULong()), androidx.compose.ui.graphics.Color(disabledContentColor.toULong())
)

/** material3 `Tab(selected, onClick, modifier, enabled, text, icon, selectedContentColor, unselectedContentColor, interactionSource)`; packed colours, the slots as Java hands them (composable lambdas). */
@androidx.compose.runtime.Composable
fun Tab_wqdebIU(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier? = null,
    enabled: Boolean = true,
    text: Any? = null,
    icon: Any? = null,
    selectedContentColor: Long = androidx.compose.material3.LocalContentColor.current.value.toLong(),
    unselectedContentColor: Long = selectedContentColor,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource? = null
) = androidx.compose.material3.Tab(
    selected, onClick, modifier ?: androidx.compose.ui.Modifier, enabled,
    (text as (@androidx.compose.runtime.Composable () -> Unit)?), (icon as (@androidx.compose.runtime.Composable () -> Unit)?),
    androidx.compose.ui.graphics.Color(selectedContentColor.toULong()), androidx.compose.ui.graphics.Color(unselectedContentColor.toULong()), interactionSource
)

/** `Modifier.size(size.dp)` (SizeKt `size-3ABfNKs`). */
fun size_3ABfNKs(modifier: androidx.compose.ui.Modifier, size: Float): androidx.compose.ui.Modifier =
    modifier.size(androidx.compose.ui.unit.Dp(size))

/** `ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)`. */
fun imageVectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean): androidx.compose.ui.graphics.vector.ImageVector.Builder =
    androidx.compose.ui.graphics.vector.ImageVector.Builder(name, androidx.compose.ui.unit.Dp(defaultWidth), androidx.compose.ui.unit.Dp(defaultHeight), viewportWidth, viewportHeight, autoMirror = autoMirror)

/** `ImageVector.Builder.addPath(pathData, fill = fill, fillAlpha, strokeLineJoin, strokeLineMiter)`; the join by its number. */
fun addPath(builder: androidx.compose.ui.graphics.vector.ImageVector.Builder, pathData: List<androidx.compose.ui.graphics.vector.PathNode>, fill: androidx.compose.ui.graphics.Brush?, fillAlpha: Float, strokeLineJoin: Int, strokeLineMiter: Float): androidx.compose.ui.graphics.vector.ImageVector.Builder =
    builder.addPath(pathData, fill = fill, fillAlpha = fillAlpha, strokeLineJoin = when (strokeLineJoin) { 1 -> androidx.compose.ui.graphics.StrokeJoin.Round; 2 -> androidx.compose.ui.graphics.StrokeJoin.Bevel; else -> androidx.compose.ui.graphics.StrokeJoin.Miter }, strokeLineMiter = strokeLineMiter)

/** `SolidColor(color)` from a packed colour. */
fun solidColor(color: Long): androidx.compose.ui.graphics.SolidColor = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(color.toULong()))

/** `ColorScheme.onBackground` as a packed colour (`getOnBackground-0d7_KjU`). */
fun onBackgroundOf(colorScheme: androidx.compose.material3.ColorScheme): Long = colorScheme.onBackground.value.toLong()

/** `Modifier.height(height.dp)` (SizeKt `height-3ABfNKs`). */
fun height_3ABfNKs(modifier: androidx.compose.ui.Modifier, height: Float): androidx.compose.ui.Modifier =
    modifier.height(androidx.compose.ui.unit.Dp(height))

/** `Modifier.width(width.dp)` (SizeKt `width-3ABfNKs`). */
fun width_3ABfNKs(modifier: androidx.compose.ui.Modifier, width: Float): androidx.compose.ui.Modifier =
    modifier.width(androidx.compose.ui.unit.Dp(width))

/** `Modifier.padding(all.dp)` (PaddingKt `padding-3ABfNKs`). */
fun padding_3ABfNKs(modifier: androidx.compose.ui.Modifier, all: Float): androidx.compose.ui.Modifier =
    modifier.padding(androidx.compose.ui.unit.Dp(all))

/** `Modifier.padding(horizontal.dp, vertical.dp)` (PaddingKt `padding-VpY3zN4`). */
fun padding_VpY3zN4(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float): androidx.compose.ui.Modifier =
    modifier.padding(androidx.compose.ui.unit.Dp(horizontal), androidx.compose.ui.unit.Dp(vertical))

/** `Modifier.padding(start.dp, top.dp, end.dp, bottom.dp)` (PaddingKt `padding-qDBjuR0`). */
fun padding_qDBjuR0(modifier: androidx.compose.ui.Modifier, start: Float, top: Float, end: Float, bottom: Float): androidx.compose.ui.Modifier =
    modifier.padding(androidx.compose.ui.unit.Dp(start), androidx.compose.ui.unit.Dp(top), androidx.compose.ui.unit.Dp(end), androidx.compose.ui.unit.Dp(bottom))

/** `RoundedCornerShape(size.dp)` (RoundedCornerShapeKt `RoundedCornerShape-0680j_4`). */
fun RoundedCornerShape_0680j_4(size: Float): androidx.compose.foundation.shape.RoundedCornerShape =
    androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(size))

/** `ColorScheme.onSurface` as a packed colour. */
fun onSurfaceOf(colorScheme: androidx.compose.material3.ColorScheme): Long = colorScheme.onSurface.value.toLong()

/** `Modifier.background(color, shape)` (BackgroundKt `background-bw27NRU`); packed colour. */
fun background_bw27NRU(modifier: androidx.compose.ui.Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
    modifier.background(androidx.compose.ui.graphics.Color(color.toULong()), shape)

/** `Color.copy(alpha = alpha)` on a packed colour (`copy-wmQWz5c`). */
fun colorWithAlpha(color: Long, alpha: Float): Long =
    androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** One data-class hash step on a packed colour: `(hash + Color.hashCode-impl(color)) * multiplier`. */
fun colorHashStep(color: Long, hash: Int, multiplier: Int): Int =
    (hash + androidx.compose.ui.graphics.Color(color.toULong()).hashCode()) * multiplier
/** `slideInVertically(initialOffsetY = offset)` with the default animation spec. */
fun slideInVertically(offset: (Int) -> Int): androidx.compose.animation.EnterTransition =
    androidx.compose.animation.slideInVertically(initialOffsetY = offset)

/** `slideOutVertically(targetOffsetY = offset)` with the default animation spec. */
fun slideOutVertically(offset: (Int) -> Int): androidx.compose.animation.ExitTransition =
    androidx.compose.animation.slideOutVertically(targetOffsetY = offset)

/** `ColorScheme.outlineVariant` as a packed colour. */
fun outlineVariantOf(colorScheme: androidx.compose.material3.ColorScheme): Long = colorScheme.outlineVariant.value.toLong()

/** `ColorScheme.surfaceContainer` as a packed colour. */
fun surfaceContainerOf(colorScheme: androidx.compose.material3.ColorScheme): Long = colorScheme.surfaceContainer.value.toLong()

/** `ColorScheme.background` as a packed colour. */
fun backgroundOf(colorScheme: androidx.compose.material3.ColorScheme): Long = colorScheme.background.value.toLong()

/** `RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)` (`RoundedCornerShape-a9UjIt4`); a set mask bit leaves that corner at 0. */
fun RoundedCornerShape_a9UjIt4(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float, defaults: Int): androidx.compose.foundation.shape.RoundedCornerShape =
    androidx.compose.foundation.shape.RoundedCornerShape(
        androidx.compose.ui.unit.Dp(if (defaults and 1 != 0) 0f else topStart), androidx.compose.ui.unit.Dp(if (defaults and 2 != 0) 0f else topEnd),
        androidx.compose.ui.unit.Dp(if (defaults and 4 != 0) 0f else bottomEnd), androidx.compose.ui.unit.Dp(if (defaults and 8 != 0) 0f else bottomStart)
    )

/** `Modifier.border(width.dp, color, shape)` (BorderKt `border-xT4_qwU`); packed colour. */
fun border_xT4_qwU(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
    modifier.border(androidx.compose.ui.unit.Dp(width), androidx.compose.ui.graphics.Color(color.toULong()), shape)

/** material3 `Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content)`; packed colours, elevations in dp. */
@androidx.compose.runtime.Composable
fun Surface_T9BRK9s(
    modifier: androidx.compose.ui.Modifier? = null,
    shape: androidx.compose.ui.graphics.Shape? = null,
    color: Long = androidx.compose.material3.MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = androidx.compose.material3.contentColorFor(androidx.compose.ui.graphics.Color(color.toULong())).value.toLong(),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: androidx.compose.foundation.BorderStroke? = null,
    content: @androidx.compose.runtime.Composable () -> Unit
) = androidx.compose.material3.Surface(
    modifier ?: androidx.compose.ui.Modifier, shape ?: androidx.compose.ui.graphics.RectangleShape, androidx.compose.ui.graphics.Color(color.toULong()),
    androidx.compose.ui.graphics.Color(contentColor.toULong()), androidx.compose.ui.unit.Dp(tonalElevation), androidx.compose.ui.unit.Dp(shadowElevation), border, content
)

/** material3 `TopAppBarDefaults.topAppBarColors(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor)`; packed colours. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@androidx.compose.runtime.Composable
fun topAppBarColors_zjMxDiM(
    containerColor: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong(),
    scrolledContainerColor: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong(),
    navigationIconContentColor: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong(),
    titleContentColor: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong(),
    actionIconContentColor: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
): androidx.compose.material3.TopAppBarColors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors(
    androidx.compose.ui.graphics.Color(containerColor.toULong()), androidx.compose.ui.graphics.Color(scrolledContainerColor.toULong()),
    androidx.compose.ui.graphics.Color(navigationIconContentColor.toULong()), androidx.compose.ui.graphics.Color(titleContentColor.toULong()),
    androidx.compose.ui.graphics.Color(actionIconContentColor.toULong())
)

/** material3 `TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, scrollBehavior)`; expandedHeight in dp. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@androidx.compose.runtime.Composable
fun TopAppBar_GHTll3U(
    title: @androidx.compose.runtime.Composable () -> Unit,
    modifier: androidx.compose.ui.Modifier? = null,
    navigationIcon: @androidx.compose.runtime.Composable () -> Unit = {},
    actions: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {},
    expandedHeight: Float = androidx.compose.material3.TopAppBarDefaults.TopAppBarExpandedHeight.value,
    windowInsets: androidx.compose.foundation.layout.WindowInsets? = null,
    colors: androidx.compose.material3.TopAppBarColors? = null,
    scrollBehavior: androidx.compose.material3.TopAppBarScrollBehavior? = null
) = androidx.compose.material3.TopAppBar(
    title, modifier ?: androidx.compose.ui.Modifier, navigationIcon, actions, androidx.compose.ui.unit.Dp(expandedHeight),
    windowInsets ?: androidx.compose.material3.TopAppBarDefaults.windowInsets, colors ?: androidx.compose.material3.TopAppBarDefaults.topAppBarColors(), scrollBehavior
)

/** `fadeIn()` with its defaults (`fadeIn$default`). */
fun fadeIn(): androidx.compose.animation.EnterTransition = androidx.compose.animation.fadeIn()

/** `fadeOut()` with its defaults (`fadeOut$default`). */
fun fadeOut(): androidx.compose.animation.ExitTransition = androidx.compose.animation.fadeOut()

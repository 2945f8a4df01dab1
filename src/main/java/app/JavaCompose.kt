@file:JvmName("JavaCompose")

package app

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

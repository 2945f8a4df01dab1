@file:JvmName("JavaCompose")

package app

// Java-callable forms of library members whose JVM names are mangled (they take or return inline value
// classes such as Color, Dp or TextUnit). Each hands straight to the library member.

/** `ColorScheme.onSurfaceVariant` as a packed colour. */
fun onSurfaceVariantOf(colorScheme: androidx.compose.material3.ColorScheme): Long = colorScheme.onSurfaceVariant.value.toLong()

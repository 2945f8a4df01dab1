/*
 * Holds the brand palette as an immutable value and picks the light or dark instance from the
 * system setting. The eleven base colours are constructor properties. Every other colour or brush
 * property is computed from one of them, so screens can use many names while only eleven values
 * vary between palettes.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The app's one brand colour holder. The colour names the screens read are the getters below,
 * each handing back one of the brand colours.
 * The getters Java lines read carry plain JVM names.
 */
data class AppTheme(
    val background: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val border: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    @get:JvmName("getPrimary") val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val tertiary: Color,
    val error: Color
) {
    /**
     * These alias getters read a base colour on every call and store nothing, so a copy() with a
     * new base colour changes all of its aliases too.
     */
    val outline: Color get() = border
    val divider: Color get() = border
    val sheetBackground: Color get() = surface
    val badgeBackground: Color get() = surfaceVariant
    val selected: Color get() = textPrimary
    val unselected: Color get() = textSecondary
    val textColor: Color get() = textPrimary
    val primaryText: Color get() = textPrimary
    val tint: Color @JvmName("getTint") get() = textPrimary
    val secondaryText: Color get() = textSecondary
    val iconColor: Color get() = textSecondary
    val labelColor: Color get() = textSecondary
    val hintText: Color get() = textSecondary
    val placeholderTint: Color get() = textSecondary
    /**
     * selectedLabelColor is the only alias of background.
     */
    val selectedLabelColor: Color get() = background
    val primaryColor: Color get() = primary
    val color: Color get() = primary
    val accent: Color @JvmName("getAccent") get() = primary
    val accentColor: Color @JvmName("getAccentColor") get() = primary
    val onPrimaryColor: Color get() = onPrimary
    val contentColor: Color get() = onPrimary
    val errorColor: Color @JvmName("getErrorColor") get() = error
    val errorIcon: Color get() = error
    /**
     * Both gradients run from primary to secondary. This one goes left to right across the drawn
     * width. The linear one below follows Compose's default diagonal, from the top-left corner to
     * the bottom-right.
     */
    val primaryGradient: Brush get() = Brush.horizontalGradient(listOf(primary, secondary))
    val accentGradient: Brush get() = Brush.linearGradient(listOf(primary, secondary))
}

object TalvatroTheme {
    /**
     * Dark and Light share primary, onPrimary, tertiary and error; they differ in background, the
     * surfaces, border, both text colours and secondary.
     */
    private val Dark = AppTheme(
        background = Color(0xFF040D0A),
        surface = Color(0xFF0F1A16),
        surfaceVariant = Color(0xFF26322E),
        border = Color(0xFF4A5C55),
        textPrimary = Color.White,
        textSecondary = Color(0xFFD1D5DB),
        primary = Color(0xFFE5C158),
        onPrimary = Color(0xFF040D0A),
        secondary = Color(0xFF34D399),
        tertiary = Color(0xFFF59E0B),
        error = Color(0xFFEF4444)
    )
    private val Light = AppTheme(
        background = Color(0xFFF9FAFB),
        surface = Color.White,
        surfaceVariant = Color(0xFFF3F4F6),
        border = Color(0xFFD1D5DB),
        textPrimary = Color(0xFF040D0A),
        textSecondary = Color(0xFF4A5C55),
        primary = Color(0xFFE5C158),
        onPrimary = Color(0xFF040D0A),
        secondary = Color(0xFF059669),
        tertiary = Color(0xFFF59E0B),
        error = Color(0xFFEF4444)
    )

    /** The brand colours for the system's light or dark mode. */
    @Composable
    fun talvatroBrand(): AppTheme = if (isSystemInDarkTheme()) Dark else Light
}

/**
 * Top-level entry point that forwards to the object's function, so callers need not name the
 * object.
 */
@Composable
fun talvatroBrand(): AppTheme = TalvatroTheme.talvatroBrand()

/*
 * Emits the inline content of a row: a filled vector icon of size 16, a spacer of width 4, and the
 * semi-bold 12 sp text "Custom Image". The icon tint and the text colour both come from
 * colors.color. The untyped invoke casts its arguments and forwards them to the typed invoke. That
 * method first makes sure the icon vector exists in a top-level variable shared by every instance,
 * then emits the three children in that order.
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
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector

import androidx.compose.foundation.layout.RowScope
import app.theme.AppTheme

/**
 * Draws an icon and the "Custom Image" label, both tinted with colors.color.
 */
// The AddPhotoAlternate vector, built on first use.
private var addPhotoAlternateIcon: ImageVector? = null

class CustomImagePlaceholder(@JvmField val colors: AppTheme) : ScopedComposableBody {
    /**
     * The casts are unchecked, so anything other than a RowScope, a Composer and a Number throws
     * ClassCastException. changed is truncated with toInt().
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as RowScope, composer as Composer, (changed as Number).toInt())
        return Unit
    }

    fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Returns early only when changed has bit 0 clear and bit 4 set and getSkipping() is true. Otherwise
        // everything below is emitted.
        if ((changed and 17) == 16) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd()
                return
            }
        }

        // Icon vector, built once and cached
        var icon = addPhotoAlternateIcon
        // The cache is a top-level var, so one built vector serves every CustomImagePlaceholder.
        // Only a pass that finds it null builds and stores the vector; later passes go straight to
        // the tint.
        if (icon == null) {
            val builder = ComposeCalls.vectorBuilder("Filled.AddPhotoAlternate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidColor(Color.Black)
            // The path is made of three subpaths, each started with moveTo and finished with
            // close(). Relative commands are measured from where the previous command ended, so
            // reordering or removing a line shifts every point after it in that subpath.
            val path = ComposeCalls.pathBuilder(3).apply {
                moveTo(19.0f, 7.0f)
                verticalLineToRelative(2.99f)
                reflectiveCurveToRelative(-1.99f, 0.01f, -2.0f, 0.0f)
                lineTo(17.0f, 7.0f)
                horizontalLineToRelative(-3.0f)
                reflectiveCurveToRelative(0.01f, -1.99f, 0.0f, -2.0f)
                horizontalLineToRelative(3.0f)
                lineTo(17.0f, 2.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(3.0f)
                horizontalLineToRelative(3.0f)
                verticalLineToRelative(2.0f)
                horizontalLineToRelative(-3.0f)
                close()
                moveTo(16.0f, 11.0f)
                lineTo(16.0f, 8.0f)
                horizontalLineToRelative(-3.0f)
                lineTo(13.0f, 5.0f)
                lineTo(5.0f, 5.0f)
                curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                verticalLineToRelative(12.0f)
                curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                horizontalLineToRelative(12.0f)
                curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                verticalLineToRelative(-8.0f)
                horizontalLineToRelative(-3.0f)
                close()
                moveTo(5.0f, 19.0f)
                lineToRelative(3.0f, -4.0f)
                lineToRelative(2.0f, 3.0f)
                lineToRelative(3.0f, -4.0f)
                lineToRelative(4.0f, 5.0f)
                lineTo(5.0f, 19.0f)
                close()
            }
            // The finished node list is added with the black SolidColor fill. build() then turns
            // the builder into the ImageVector that is stored in the top-level variable.
            ComposeCalls.addPath(builder, path.nodes, fill, 1.0f, 2, 1.0f)
            icon = builder.build()
            addPhotoAlternateIcon = icon
        }

        // The same colors.color value is passed as the icon tint and as the text colour, so the
        // icon and the label change colour together.
        val tint = colors.color

        ComposeCalls.Icon_ww6aTOc(icon, null, ComposeCalls.size(Modifier, 16 * 1.0f), tint, composer, 432, 0)

        // The spacer keeps 4 between the icon and the label. Icon, spacer and text are emitted in
        // that order, which is the order they are placed in the row.
        ComposeCalls.Spacer(ComposeCalls.width(Modifier, 4 * 1.0f), composer, 6)

        // The label is fixed text at 12 sp in SemiBold with no modifier. The remaining null and
        // zero arguments are passed through unchanged.
        ComposeCalls.Text__4IGK_g(
            "Custom Image",
            null,
            colors.color,
            ComposeCalls.sp(12),
            null,
            FontWeight.SemiBold,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            199686,
            0,
            131026
        )
    }
}

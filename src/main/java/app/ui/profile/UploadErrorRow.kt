/*
 * Shows an error message row with a 16 dp error icon and the view model's current error text, both
 * in the palette's error color. The icon is built from path data the first time the row composes.
 * It is then kept in the file-level errorIconCache and reused by every later composition and every
 * instance.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/** Filled.Error, built on first use. */
private var errorIconCache: ImageVector? = null

class UploadErrorRow(val state: ProfileViewModel, val palette: AppTheme) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Icon and text sit 8 dp apart and are centered vertically, inside 10 dp of padding.
        Row(Modifier.padding(10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // "Filled.Error" vector, built on first use and cached
            var icon = errorIconCache
            // The cache is a top-level var, so the vector is built only while it is still null.
            // After that, every UploadErrorRow reuses the stored vector.
            if (icon == null) {
                // The 24 by 24 viewport matches the 24 dp default size, so one path unit equals
                // one dp before the Icon rescales it to 16 dp.
                val builder = ImageVector.Builder(
                    name = "Filled.Error", defaultWidth = 24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
                )
                val fill = SolidColor(Color.Black)
                val path = PathBuilder().apply { moveTo(12.0f, 2.0f) }
                // The outer shape is a circle of radius 10 centered at (12, 12). It is drawn as
                // four quarter curves that start at the top (12, 2) and pass through (2, 12), (12,
                // 22) and (22, 12).
                path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                path.close()
                // This subpath is a 2 by 2 square with corners at (11, 15) and (13, 17).
                path.moveTo(13.0f, 17.0f)
                path.horizontalLineToRelative(-2.0f)
                path.verticalLineToRelative(-2.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineToRelative(2.0f)
                path.close()
                // This subpath is a bar from (11, 7) to (13, 13) that sits above the square.
                path.moveTo(13.0f, 13.0f)
                path.horizontalLineToRelative(-2.0f)
                path.lineTo(11.0f, 7.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineToRelative(6.0f)
                path.close()
                // The black fill is only a base color, because the Icon below tints the whole
                // vector.
                builder.addPath(path.nodes, fill = fill, fillAlpha = 1.0f, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1.0f)
                icon = builder.build()
                errorIconCache = icon
            }
            // The tint replaces the path's black fill with palette.errorIcon, the same color used
            // for the message text.
            Icon(
                imageVector = icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = palette.errorIcon
            )
            // The !! throws if errorMessage is null, so this row must only be composed while an
            // error message is set.
            Text(
                text = state.errorMessage.value!!, color = palette.errorIcon, fontSize = 11.sp, fontWeight = FontWeight.SemiBold
            )
        }
    }
}

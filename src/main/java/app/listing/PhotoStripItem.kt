/*
 * Draws one tile of a strip of captured frames, indexed into bitmaps, and lets the user pick it as
 * the listing photo. Selection lives in two shared states: selectedBitmap names the chosen frame,
 * and selectedUri holds a separately picked image. Every tile reads both, so tapping one tile
 * redraws the borders of the others through Compose state.
 */
package app.listing

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

class PhotoStripItem(
    private val bitmaps: List<Bitmap>,
    private val colors: ColorScheme,
    private val brand: AppTheme,
    private val selectedBitmap: MutableState<Bitmap?>,
    private val selectedUri: MutableState<Uri?>
) {
    /**
     * Declared as an extension on LazyItemScope, so it is called from inside a lazy list item
     * block with that item's position.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie in 0 until bitmaps.size, or this lookup throws.
        val bmp = bitmaps[index]
        // A frame counts as selected only while no picked image overrides it
        val selected = selectedBitmap.value == bmp && selectedUri.value == null
        // Clip runs before background and clickable, so the fill and the touch feedback keep the
        // 12 dp corners. Tapping also clears selectedUri, because a non-null uri would keep this
        // frame unselected.
        Box(modifier = Modifier.size(68.dp, 90.dp).clip(RoundedCornerShape(12.dp)).background(colors.surfaceContainerHigh).border(if (selected) 2.5.dp else 1.dp, if (selected) brand.primary else colors.outlineVariant, RoundedCornerShape(12.dp)).clickable { selectedBitmap.value = bmp; selectedUri.value = null }) {
            Image(bitmap = bmp.asImageBitmap(), contentDescription = "Frame $index", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            if (selected) Box(modifier = Modifier.align(Alignment.TopEnd).padding(4.dp).size(18.dp).background(brand.primary, CircleShape), contentAlignment = Alignment.Center) { Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = brand.onPrimary, modifier = Modifier.size(12.dp)) }
        }
    }
}

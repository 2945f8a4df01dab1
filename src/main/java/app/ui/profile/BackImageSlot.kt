/*
 * Shows the back-of-ID image slot. When the view model holds a back image URI, the image is drawn
 * cropped to fill the slot, with a small check badge in the top-end corner. Otherwise the slot
 * shows a centered add-photo icon above a "Tap to upload" hint. The branch is chosen from
 * state.backImageUri.value each time the slot composes. Badge, placeholder and hint colors all
 * come from the AppTheme palette.
 */
package app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import coil.compose.AsyncImage

class BackImageSlot(val state: ProfileViewModel, val palette: AppTheme) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null URI means nothing has been picked yet, so the else branch draws the upload
        // placeholder.
        if (state.backImageUri.value != null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // ContentScale.Crop scales the image to cover the whole slot and trims any
                // overflow instead of leaving empty bands.
                AsyncImage(
                    model = state.backImageUri.value, contentDescription = "Back Preview", modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop
                )
                // Badge over the preview
                Box(Modifier.align(Alignment.TopEnd).padding(6.dp).background(palette.badgeBackground, CircleShape).padding(3.dp), contentAlignment = Alignment.TopStart) {
                    // The badge is decorative, so it has no content description. The white tint
                    // sits on the palette's circular badge background.
                    Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(10.dp), tint = Color.White)
                }
            }
        } else {
            // The Column fills the slot and centers the icon and hint on both axes.
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    imageVector = Icons.Filled.AddAPhoto, contentDescription = null, modifier = Modifier.size(20.dp), tint = palette.placeholderTint
                )
                // This keeps a 4 dp gap between the 20 dp icon and the 10 sp hint text.
                Spacer(Modifier.height(4.dp))
                Text(text = "Tap to upload", color = palette.hintText, fontSize = 10.sp)
            }
        }
    }
}

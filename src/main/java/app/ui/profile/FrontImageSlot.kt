package app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme
import coil.compose.AsyncImage

// ---------------------------------------------------------
// Document Image Components
// ---------------------------------------------------------
class FrontImageSlot(val state: ProfileViewModel, val palette: AppTheme) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A null URI means nothing has been picked yet, so the slot shows the upload prompt; any
        // non-null URI goes to AsyncImage unchanged.
        if (state.frontImageUri != null) {
            Box(c_2.c, contentAlignment = l0.b_2.a) {
                AsyncImage(
                    model = state.frontImageUri, contentDescription = "Front Preview", modifier = c_2.c, contentScale = I0.i_2.a)
                // Badge over the preview
                Box(Modifier.align(l0.b_2.c).padding(6.dp).background(palette.badgeBackground, CircleShape).padding(3.dp), contentAlignment = l0.b_2.a) {
                    // Modifier order in the Box above matters: the 6dp padding before background
                    // insets the circle from the corner, and the 3dp after it pads inside the
                    // circle, making the circle 6dp wider than the icon.
                    Icon(imageVector = androidx.media3.common.audio.m_2.u(), contentDescription = null, modifier = c_2.m(Modifier, 10f), tint = s0.t_2.d)
                }
            }
        } else {
            Column(c_2.c, verticalArrangement = D.l.e, horizontalAlignment = l0.b_2.B) {
                Icon(
                    imageVector = com.facebook.imagepipeline.nativecode.b_2.D(), contentDescription = null, modifier = c_2.m(Modifier, 20f), tint = palette.placeholderTint
                )
                Spacer(c_2.g(Modifier, 4f))
                Text(text = "Tap to upload", color = palette.hintText, fontSize = 10.sp)
            }
        }
    }
}

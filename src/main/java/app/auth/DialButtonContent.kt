/*
 * Emits a call icon, a small gap and a "Dial" label as three siblings with no container of their
 * own, so the caller's layout decides how they line up.
 */
package app.auth

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call

@Composable
fun DialButtonContent(phoneNumber: String) {
    // A null description keeps screen readers quiet on the icon, and the label text that follows
    // announces the number instead.
    Icon(Icons.Filled.Call, null, modifier = Modifier.size(14.dp))
    Spacer(modifier = Modifier.width(4.dp))
    Text("Dial $phoneNumber", fontSize = 12.sp)
}

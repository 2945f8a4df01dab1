/*
 * Emits a launch icon, a small gap and an "Open" label naming the payment method as three siblings
 * with no container, so the caller's layout arranges them.
 */
package app.auth

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Launch
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun OpenButtonContent(item: PaymentMethod) {
    Icon(Icons.Filled.Launch, null, modifier = Modifier.size(14.dp))
    Spacer(modifier = Modifier.width(4.dp))
    // Only the method's name is read from item, and no other field changes what this content
    // shows.
    Text("Open ${item.name}", fontSize = 12.sp)
}

/*
 * Supplies the icon and label for a button whose content slot is a RowScope. The RowScope receiver
 * means it can only be called from inside a Row-based slot. The icon and text sit side by side
 * with a 6dp gap between them.
 */
package app.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Business
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content of the "Business" outlined button: icon and label.
 */
@Composable
fun RowScope.BusinessButtonContent() {
    // The contentDescription is null, so accessibility services announce only the "Business" text
    // next to it.
    Icon(
        imageVector = Icons.Filled.Business,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
    Spacer(modifier = Modifier.width(6.dp))
    // The 12sp semibold label matches the icon's small 16dp size.
    Text(
        text = "Business",
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

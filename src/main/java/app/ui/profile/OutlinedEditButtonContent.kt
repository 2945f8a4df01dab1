/*
 * Lays out an edit button's content as a 16dp edit icon followed by a semibold "Edit" label. As a
 * RowScope extension, it must be placed inside a row, such as a button's content lambda.
 */
package app.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.OutlinedEditButtonContent() {
    // The content description "Edit Profile" is more specific than the visible "Edit" label.
    Icon(
        imageVector = Icons.Filled.Edit,
        contentDescription = "Edit Profile",
        modifier = Modifier.size(16.dp)
    )
    Spacer(Modifier.width(4.dp))
    Text(
        text = "Edit",
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold
    )
}

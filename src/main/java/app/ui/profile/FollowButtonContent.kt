/*
 * Draws a follow button's content, with both icon and label taken from isFollowing: a check icon
 * with "Following" when it is true, and a person-add icon with "Follow Merchant" when it is false.
 */
package app.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.FollowButtonContent(isFollowing: MutableState<Boolean>) {
    // Reading isFollowing.value during composition subscribes this composable to the state, so a
    // change made elsewhere recomposes icon and text together.
    Icon(
        imageVector = if (isFollowing.value) Icons.Filled.Check else Icons.Filled.PersonAdd,
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
    // This 6dp gap is wider than the 4dp used by the other button contents.
    Spacer(Modifier.width(6.dp))
    Text(
        text = if (isFollowing.value) "Following" else "Follow Merchant",
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium
    )
}

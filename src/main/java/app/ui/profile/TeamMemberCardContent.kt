/*
 * Draws one team-member row: a 44dp circular avatar, a 12dp gap, then the member's name over a
 * role line. The avatar is two nested circles. The outer circle is painted with
 * appTheme.accentGradient and padded by 2dp. The inner circle is filled with the theme background,
 * so only a 2dp gradient ring stays visible around the image. The ColumnScope receiver is not used
 * in the body; it limits callers to column contexts such as a Card's content.
 */
package app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.theme.AppTheme

/**
 * Content of a founding team member's card: avatar, name and role.
 */
@Composable
fun ColumnScope.TeamMemberCardContent(appTheme: AppTheme, member: TeamMember) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Circular avatar inside a gradient ring
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(CircleShape)
                .background(appTheme.accentGradient)
                .padding(2.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.background),
                contentAlignment = Alignment.Center
            ) {
                // If loading member.imageUrl fails, the platform camera drawable is shown instead.
                // Crop fills the 40dp circle without distorting the image.
                AsyncImage(
                    model = member.imageUrl,
                    contentDescription = member.name,
                    modifier = Modifier.fillMaxSize(),
                    error = painterResource(id = android.R.drawable.ic_menu_camera),
                    contentScale = ContentScale.Crop
                )
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        Column {
            Text(
                text = member.name,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
            // Every member gets this same fixed role text.
            Text(
                text = "Co-founder",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
            )
        }
    }
}

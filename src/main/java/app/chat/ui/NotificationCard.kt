/*
 * Renders one notification as a row: a 44dp circular avatar slot, a 12dp gap, then a column
 * holding the message and a detail line. When a URL is present, the avatar slot shows the sender's
 * image, loaded asynchronously by Coil. Otherwise it shows a gold icon picked from the
 * notification type. All content comes from the constructor values, so the card holds no state
 * beyond the remembered icon.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Comment
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.talvatro.app.data.Notification

class NotificationCard(
    private val colors: InboxColors,
    private val notification: Notification,
    private val detail: String
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(colors.surfaceColor),
                contentAlignment = Alignment.Center
            ) {
                // A null, empty or whitespace-only URL counts as absent and falls back to the type
                // icon.
                if (!notification.fromUserAvatarUrl.isNullOrBlank()) {
                    // Crop fills the clipped circle without distortion, trimming whatever
                    // overflows it.
                    AsyncImage(
                        model = notification.fromUserAvatarUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // The icon is keyed on the type, so it is recomputed only when the type
                    // changes. Lowercasing first means "LIKE" and "like" both give the Favorite
                    // icon, and any unlisted type gets the Notifications icon.
                    val icon = remember(notification.type) {
                        when (notification.type.lowercase()) {
                            "like" -> Icons.Filled.Favorite
                            "comment" -> Icons.Filled.Comment
                            "follow" -> Icons.Filled.PersonAdd
                            else -> Icons.Filled.Notifications
                        }
                    }
                    Icon(
                        icon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = colors.goldColor
                    )
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column all the width left after the avatar and spacer, so
            // long text wraps instead of widening the row.
            Column(modifier = Modifier.weight(1f)) {
                // Unread notifications show their message in bold; read ones use normal weight.
                Text(
                    text = notification.message,
                    color = colors.textPrimaryColor,
                    fontSize = 13.sp,
                    fontWeight = if (!notification.isRead) FontWeight.Bold else FontWeight.Normal
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = detail,
                    color = colors.textTertiaryColor,
                    fontSize = 11.sp
                )
            }
        }
    }
}

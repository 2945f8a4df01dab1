/*
 * Lays out one review as a padded column. The header row holds the author's avatar, handle and
 * star rating, with a relative age pushed to the right edge. Below it sits the comment, limited to
 * three lines. Colors come from the supplied AppTheme, and Coil loads the avatar asynchronously.
 * The class implements @Composable (ColumnScope) -> Unit, so it can fill a slot that provides a
 * ColumnScope.
 */
package app.ui.profile

import app.theme.AppTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.talvatro.app.data.Review

internal class ReviewCardContent(
    private val review: Review,
    private val colors: AppTheme
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(card: ColumnScope) {
        Column(modifier = androidx.compose.ui.Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // If the avatar URL fails to load, a platform camera drawable is shown instead.
                AsyncImage(
                    model = review.authorAvatarUrl,
                    contentDescription = null,
                    modifier = androidx.compose.ui.Modifier.size(28.dp).clip(CircleShape),
                    error = painterResource(android.R.drawable.ic_menu_camera)
                )
                Spacer(androidx.compose.ui.Modifier.width(8.dp))
                Text(
                    text = "@${review.authorUsername}",
                    color = colors.primaryText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))
                StarRating(rating = review.rating, size = 14.dp, tint = colors.accent)
                // The weighted spacer takes all the leftover width, which pushes the age label to
                // the end of the row.
                Spacer(modifier = androidx.compose.ui.Modifier.weight(1f))
                val timeMs = review.createdAt
                // The age is computed during composition, so it only changes when the card
                // recomposes. If createdAt is later than the current clock, the value is negative
                // and falls into "Just now".
                val elapsedMs = System.currentTimeMillis() - timeMs
                val formatted = when {
                    elapsedMs < 60_000L -> "Just now"
                    // Integer division truncates, so 5_400_000 ms elapsed gives 5_400_000 /
                    // 3_600_000 = 1 and shows "1h ago". Weeks cover 7 to under 30 days, so 20 days
                    // shows "2w ago".
                    elapsedMs < 3_600_000L -> "${elapsedMs / 60_000}m ago"
                    elapsedMs < 86_400_000L -> "${elapsedMs / 3_600_000}h ago"
                    elapsedMs < 604_800_000L -> "${elapsedMs / 86_400_000}d ago"
                    elapsedMs < 2_592_000_000L -> "${elapsedMs / 604_800_000}w ago"
                    else -> java.text.SimpleDateFormat("MMM dd, yyyy", java.util.Locale.getDefault()).format(java.util.Date(timeMs))
                }
                Text(
                    text = formatted,
                    color = colors.secondaryText,
                    fontSize = 10.sp
                )
            }
            Spacer(modifier = androidx.compose.ui.Modifier.height(4.dp))
            Text(
                text = review.comment,
                color = colors.secondaryText,
                fontSize = 13.sp,
                maxLines = 3
            )
        }
    }
}

/*
 * Renders one listing as a compact list row: a cover image loaded asynchronously from its
 * thumbnail URL, beside its title and formatted price.
 */
package app.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.talvatro.app.data.Listing
import coil.compose.AsyncImage

/** One listing as a row of a list: its cover, title and price. */
@Composable
fun FeedListingItem(listing: Listing) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The cover is a 56dp square, cropped to fill and clipped to 8dp corners; the title
        // doubles as its spoken description.
        AsyncImage(
            model = listing.thumbnailUrl,
            contentDescription = listing.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(56.dp).clip(RoundedCornerShape(8.dp))
        )
        Spacer(Modifier.width(10.dp))
        Column {
            // Long titles are cut to one line ending in an ellipsis, so the title never wraps.
            Text(listing.title, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The price text comes from the listing's own formatter and has no extra styling.
            Text(listing.formattedPriceDisplay())
        }
    }
}

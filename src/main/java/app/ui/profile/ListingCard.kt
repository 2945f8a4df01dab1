/*
 * Draws one grid cell for the listing at the given index in the list the card was built with.
 * Inside one clipped, rounded box it stacks the cropped thumbnail, an optional status badge at the
 * top-left and a price strip along the bottom. Tapping anywhere on the box calls onClick with that
 * listing. The background comes from the theme's surfaceVariant, sold badges use style.errorColor,
 * and the other overlays use fixed colors.
 */
package app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.talvatro.app.data.Listing
import app.theme.AppTheme

internal class ListingCard(
    private val listings: List<Listing>,
    private val onClick: (Listing) -> Unit,
    private val style: AppTheme
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        // index must be a valid index into listings. The grid's item count has to equal
        // listings.size, or this lookup throws.
        val listing = listings[index]
        // The same shape clips the whole box, so the image, badge and price strip all lose their
        // outer corners together.
        val shape = RoundedCornerShape(8.dp)
        // Width fills the cell and aspectRatio 0.75 sets the height, so a 300dp wide card is 400dp
        // tall. The clip rounds the image and overlays together.
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.75F)
                .clip(shape)
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .clickable { onClick(listing) },
            contentAlignment = Alignment.TopStart
        ) {
            // Loads thumbnailUrl and uses the title as the content description. If loading fails,
            // it falls back to the platform gallery icon. Crop fills the 3:4 box and trims
            // whatever overflows.
            AsyncImage(
                listing.thumbnailUrl,
                listing.title,
                Modifier.fillMaxSize(),
                error = painterResource(android.R.drawable.ic_menu_gallery),
                contentScale = ContentScale.Crop
            )
            // Status badge for listings that are not active
            if (listing.status != "active") {
                // A status of "sold" gets style.errorColor, and any other non-active status gets
                // the fixed color. Only the bottom-end corner is rounded, so the badge sits flush
                // against the card's clipped top-left corner.
                Box(
                    Modifier
                        .align(Alignment.TopStart)
                        .background(
                            if (listing.status == "sold") style.errorColor
                            else Color(0xFFF59E0B),
                            RoundedCornerShape(bottomEnd = 8.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 2.dp)
                ) {
                    // uppercase() does not depend on the device locale, so "sold" always shows as
                    // SOLD.
                    Text(
                        listing.status.uppercase(),
                        color = Color.White,
                        fontSize = 8.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // Price on a dark gradient strip at the bottom
            Box(
                Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.Black.copy(alpha = 0.8F)
                            )
                        )
                    )
                    .padding(6.dp)
            ) {
                // The price is appended to a fixed currency suffix with no number formatting, so a
                // price of 1200 shows as "1200 ETB". It is drawn in white over the gradient, which
                // runs from transparent to 80% black.
                Text(
                    listing.price + " ETB",
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

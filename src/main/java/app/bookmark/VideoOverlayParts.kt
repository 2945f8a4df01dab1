/*
 * Builds the pieces of the video overlay: the seller pill, the sale or rent badge, the title, the
 * price, the location and the side action bar. Each composable takes values that are already
 * resolved, such as display strings, flags and URLs, and reports taps through the callbacks it is
 * given. None of them hold state, so the caller owns the like, mute and follow flags and the
 * counts. SideActionBar stacks the seller avatar, three ActionButton entries and a separate mute
 * button in one column.
 */
package app.bookmark

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.talvatro.app.data.Listing

/** The seller pill: avatar, name and the verified mark; a tap opens the seller. */
@Composable
internal fun SellerInfoContent(
    onSellerClick: () -> Unit,
    sellerName: String,
    isVerifiedSeller: Boolean,
    hasCredits: Boolean,
    sellerPhotoUrl: String,
    listing: Listing
) {
    // clickable comes before padding, so the padded margin around the avatar and name is also part
    // of the tap area.
    Row(
        modifier = Modifier.clickable { onSellerClick() }.padding(horizontal = 8.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = sellerPhotoUrl,
            contentDescription = sellerName,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(22.dp).clip(CircleShape)
        )
        Spacer(Modifier.width(6.dp))
        // The name gets an "@" prefix and is kept to one line; a long name is clipped, with no
        // ellipsis.
        Text("@$sellerName", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        // The verified mark appears only for verified sellers. Its tint is AccentGold when
        // hasCredits is true and AccentEmerald otherwise.
        if (isVerifiedSeller) {
            Spacer(Modifier.width(4.dp))
            Icon(Icons.Filled.Verified, contentDescription = "Verified", tint = if (hasCredits) AccentGold else AccentEmerald, modifier = Modifier.size(13.dp))
        }
    }
}

/** "FOR SALE" or "FOR RENT". */
@Composable
internal fun ListingTypeBadge(listing: Listing) {
    // Only the exact, case-sensitive value "sale" shows FOR SALE; any other listingType shows FOR
    // RENT.
    Text(
        if (listing.listingType == "sale") "FOR SALE" else "FOR RENT",
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp)
    )
}

/**
 * Shows the listing title in white, at most two lines, ending in an ellipsis when it is longer.
 */
@Composable
internal fun ListingTitle(listing: Listing) {
    Text(
        listing.title,
        color = Color.White,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp)
    )
}

/** The price tag. */
@Composable
internal fun ListingDetails(listing: Listing) {
    // The text comes from formattedPriceDisplay on the listing and is drawn in SaleGreen on a
    // single line.
    Text(
        listing.formattedPriceDisplay(),
        color = SaleGreen,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    )
}

/**
 * Shows the location string as given, on one line, ending in an ellipsis when it is too long.
 */
@Composable
internal fun LocationBadge(location: String) {
    Text(
        location,
        color = Color.White,
        fontSize = 11.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    )
}

/** The side action bar: seller avatar, like, comments, share and mute, with their counts. */
@Composable
internal fun SideActionBar(
    avatarUrl: String,
    isLiked: Boolean,
    isMuted: Boolean,
    likes: String,
    comments: String,
    shares: String,
    showFollow: Boolean,
    onLike: () -> Unit,
    onComment: () -> Unit,
    onShare: () -> Unit,
    onSeller: () -> Unit,
    onMute: () -> Unit
) {
    // Items are spaced 10 dp apart and centred horizontally.
    Column(
        modifier = Modifier.padding(bottom = 4.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The background comes after clip, so the fill is circular and shows behind the avatar
        // while the image loads or where it is transparent. It is gold when showFollow is true and
        // translucent black otherwise. clickable comes after clip, so the touch ripple is circular
        // too.
        AsyncImage(
            model = avatarUrl,
            contentDescription = "Seller",
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(44.dp).clip(CircleShape)
                .background(if (showFollow) AccentGold else Color.Black.copy(alpha = 0.4f))
                .clickable { onSeller() }
        )
        // A liked post shows a filled red heart, and an unliked one a white outline. The count
        // strings are shown exactly as passed in.
        ActionButton(if (isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, "Like", likes, if (isLiked) Color.Red else Color.White, onLike)
        ActionButton(Icons.Filled.ChatBubble, "Comments", comments, Color.White, onComment)
        ActionButton(Icons.Filled.Share, "Share", shares, Color.White, onShare)
        // Mute has no count, so it is a plain IconButton. The icon shows the current state, while
        // the content description names the action a tap performs.
        IconButton(onClick = onMute, modifier = Modifier.size(36.dp)) {
            Icon(
                if (isMuted) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp,
                contentDescription = if (isMuted) "Unmute" else "Mute",
                tint = Color.White
            )
        }
    }
}

/**
 * Draws a 38 dp icon button above its count label; the tint and the click callback come from the
 * caller.
 */
@Composable
private fun ActionButton(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    description: String,
    count: String,
    tint: Color,
    onClick: () -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        IconButton(onClick = onClick, modifier = Modifier.size(38.dp)) {
            Icon(icon, contentDescription = description, tint = tint)
        }
        // The count is drawn as given, so an empty string leaves only a blank line under the icon.
        Text(count, color = Color.White, fontSize = 11.sp)
    }
}

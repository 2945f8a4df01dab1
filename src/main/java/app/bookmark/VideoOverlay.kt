/*
 * Draws a feed video's overlay, with the seller pill, listing-type badge, title, price, a
 * category-dependent location badge and an info button on the left and a side action bar on the
 * right. Seller data is looked up by the listing's seller id in the view model's profiles flow,
 * with defaults when no profile is loaded. Taps are forwarded through the callback parameters: the
 * title and the gold button both call onInfoClick, and the seller pill and side bar share one
 * remembered seller callback. A zero share count shows the word Share, and the follow control
 * appears only for a verified seller with credits.
 */
package app.bookmark

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.feed2.FeedViewModel
import com.talvatro.app.data.Listing

val AccentGold = Color(0xFFE5C158)
/**
 * SaleGreen fills the badge of sale listings and also borders the price tag.
 */
val SaleGreen = Color(0xFF34D399)
val AccentEmerald = Color(0xFF10B981)
val PriceBackground = Color(0xFF040D0A)

/**
 * Video overlay: seller info and listing badges at the bottom-left,
 * compact action bar at the bottom-right.
 */
@Composable
fun VideoOverlay(
    listing: Listing,
    viewModel: FeedViewModel,
    isMuted: Boolean,
    onLikeClick: () -> Unit,
    onCommentClick: () -> Unit,
    onMuteToggle: () -> Unit,
    onShareClick: () -> Unit,
    onInfoClick: () -> Unit,
    onSellerClick: (String) -> Unit,
    onAuthRequired: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    val profilesState = viewModel.profiles.collectAsState()
    // collectAsState recomposes the overlay whenever the profiles map changes, and a seller not
    // yet in the map gives null, which the fallbacks below turn into defaults.
    val userProfile = profilesState.value[listing.sellerId]
    
    // Until the profile loads, the name is "user", and the generated avatar URL on the next line
    // is seeded with that same name.
    val username = userProfile?.username ?: "user"
    val userPhotoUrl = userProfile?.avatarUrl ?: "https://api.dicebear.com/7.x/identicon/svg?seed=$username"
    // A seller counts as verified only when the status is exactly "approved", and a missing
    // profile counts as unverified.
    val isVerified = userProfile?.verificationStatus == "approved"
    // True with a positive credit balance or a subscription, while a missing profile has 0 credits
    // and no subscription, so it gives false.
    val hasCredits = (userProfile?.credits ?: 0) > 0 || (userProfile?.isSubscribed == true)
    val sellerId = listing.sellerId
    // The lambda is keyed on the seller id and the callback, so the same instance survives
    // recompositions until either changes, and both the seller pill and the side bar receive it.
    val onSellerTap: () -> Unit = remember(sellerId, onSellerClick) { { onSellerClick(listing.sellerId) } }

    Box(modifier = modifier.fillMaxSize()) {
        val attributes = listing.attributes
        // Categories are matched whole, in lowercase, and the home check runs before the car
        // check. Other categories show the plain location.
        val locationStr = if (listing.category.lowercase().trim() in listOf("home", "house", "property", "real estate")) {
            // Keys are tried in order, and ?: moves on only when a key is absent, so an empty
            // "bedrooms" value stops the search and the bed part is then skipped.
            val bedAttr = attributes["bedrooms"] ?: attributes["beds"] ?: attributes["Bedrooms"]
            val bathAttr = attributes["bathrooms"] ?: attributes["baths"] ?: attributes["Bathrooms"]
            // With neither attribute present, the string stays empty, so the location badge below
            // is hidden instead of showing listing.location.
            buildString {
                if (!bedAttr.isNullOrEmpty()) append("🛏️ $bedAttr Beds")
                if (!bathAttr.isNullOrEmpty()) {
                    // The separator is added only when a bed part comes first: beds "3" and baths
                    // "2" give "🛏️ 3 Beds · 🛁 2 Baths", while baths alone give "🛁 2 Baths".
                    if (isNotEmpty()) append(" · ")
                    append("🛁 $bathAttr Baths")
                }
            }
        } else if (listing.category.lowercase().trim() in listOf("car", "auto", "vehicle")) {
            val yearAttr = attributes["year"] ?: attributes["Year"]
            val mileageAttr = attributes["mileage"] ?: attributes["Mileage"]
            buildString {
                if (!yearAttr.isNullOrEmpty()) append("📅 $yearAttr")
                if (!mileageAttr.isNullOrEmpty()) {
                    // The rule matches the one for homes: year "2018" and mileage "40k" give "📅
                    // 2018 · 🏎️ 40k".
                    if (isNotEmpty()) append(" · ")
                    append("🏎️ $mileageAttr")
                }
            }
        } else {
            listing.location
        }

        // Content info overlay along the bottom edge
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .padding(start = 12.dp, end = 8.dp, bottom = 12.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Far Bottom-Left: Information
            Column(
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Seller Info (Pill)
                Surface(
                    shape = RoundedCornerShape(16.dp),
                    color = Color.Black.copy(alpha = 0.7f),
                    border = BorderStroke(0.8.dp, Color.White.copy(alpha = 0.25f))
                ) {
                    SellerInfoContent(
                        onSellerClick = onSellerTap,
                        sellerName = username,
                        isVerifiedSeller = isVerified,
                        hasCredits = hasCredits,
                        sellerPhotoUrl = userPhotoUrl,
                        listing = listing
                    )
                }

                // Listing Type Badge
                if (listing.listingType.isNotBlank()) {
                    Surface(
                        shape = RoundedCornerShape(8.dp),
                        color = if (listing.listingType == "sale") SaleGreen else Color(0xFFF59E0B),
                        border = BorderStroke(0.8.dp, Color.White.copy(alpha = 0.3f))
                    ) {
                        ListingTypeBadge(listing)
                    }
                }

                // Title
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = Color.Black.copy(alpha = 0.7f),
                    border = BorderStroke(0.8.dp, Color.White.copy(alpha = 0.2f)),
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onInfoClick() }
                ) {
                    // The surrounding clickable passes a null indication, so tapping the title
                    // calls onInfoClick with no ripple.
                    ListingTitle(listing)
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // fill = false lets this group take only the width it needs, up to the space
                    // left over, so the info button keeps its place at the right end.
                    Row(
                        modifier = Modifier.weight(1f, fill = false),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Price Tag
                        Surface(
                            shape = RoundedCornerShape(8.dp),
                            color = PriceBackground,
                            border = BorderStroke(1.dp, SaleGreen)
                        ) {
                            ListingDetails(listing)
                        }

                        // Location (if any)
                        if (locationStr.isNotBlank()) {
                            Surface(
                                shape = RoundedCornerShape(8.dp),
                                color = Color.Black.copy(alpha = 0.7f),
                                border = BorderStroke(0.8.dp, Color.White.copy(alpha = 0.3f))
                            ) {
                                LocationBadge(locationStr)
                            }
                        }
                    }

                    Spacer(modifier = Modifier.width(6.dp))

                    // Info Button (Pill/Box like Title)
                    Surface(
                        shape = RoundedCornerShape(10.dp),
                        color = AccentGold,
                        border = BorderStroke(1.dp, Color.White.copy(alpha = 0.5f)),
                        modifier = Modifier.pointerInput(Unit) {
                            // onTap fires on a completed tap only, like the title's clickable.
                            detectTapGestures(onTap = { onInfoClick() })
                        }
                    ) {
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }
            }

            // Far Bottom-Right: Compact Side Action Bar
            SideActionBar(
                avatarUrl = userPhotoUrl,
                isLiked = listing.isLiked,
                isMuted = isMuted,
                likes = formatCount(listing.likes),
                comments = formatCount(listing.commentsCount),
                shares = if (listing.shares > 0) formatCount(listing.shares) else "Share",
                showFollow = isVerified && hasCredits,
                onLike = onLikeClick,
                onComment = onCommentClick,
                onShare = onShareClick,
                onSeller = onSellerTap,
                onMute = onMuteToggle
            )
        }
    }
}

/**
 * Format large numbers compactly (1000 → 1.0k, 1000000 → 1.0M).
 */
fun formatCount(count: Int): String {
    // Thresholds are checked from the top. From 999_950 upward the M form is used, because 999_950
    // / 1_000.0 = 999.95 would round to "1000.0k", while 0.99995 gives "1.0M". 1_500 gives "1.5k",
    // 999 gives "999", and negatives print plainly. %.1f follows the default locale, so the
    // decimal mark may be a comma.
    return when {
        count >= 999_950 -> "%.1fM".format(count / 1_000_000.0)
        count >= 1_000 -> "%.1fk".format(count / 1_000.0)
        else -> count.toString()
    }
}

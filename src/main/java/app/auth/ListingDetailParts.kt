/*
 * Holds helpers for a listing's detail screen. It logs a view through FeedViewModel.markViewed,
 * routes the Message button, opens the dialer for the seller, and marks a listing sold. It also
 * draws three pieces of the screen: a quick-stat cell, amenity chips and the price and location
 * header. No state is kept here; every helper works only on the listing, view model, context or
 * theme it is handed.
 */
package app.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.feed2.FeedViewModel
import app.feed2.markAsSold
import app.theme.AppTheme
import com.talvatro.app.data.Listing

/** One quick stat of a listing: an emoji, the attribute's value and its label. */
data class Stat(val emoji: String, val value: String, val label: String)

/** Records a signed-in user's view of a listing. */
internal object ListingDetailActivityTracker {
    fun logListingViewActivity(viewModel: FeedViewModel, listing: Listing) {
        viewModel.markViewed(listing)
    }
}

/**
 * The Message button: a signed-out user gets onBuy (sign-in or unlock); a signed-in one gets
 * onAction with the seller's id, or onContact when there is no such action.
 */
internal object ListingDetailActionDispatcher {
    /**
     * The sign-in check comes first, so a signed-out user never reaches onAction or onContact,
     * even when onAction is present.
     */
    fun dispatchActionHandler(
        listing: Listing,
        isSignedIn: Boolean,
        onAction: ((String) -> Unit)?,
        onContact: () -> Unit,
        onBuy: () -> Unit
    ) {
        if (!isSignedIn) {
            onBuy()
        } else if (onAction != null) {
            onAction(listing.sellerId)
        } else {
            onContact()
        }
    }
}

/** Opens the dialer with the seller's phone. */
internal fun DialContact(context: Context, listing: Listing) {
    // FLAG_ACTIVITY_NEW_TASK lets any Context start the dialer, not only an Activity.
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + listing.sellerPhone))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** The seller's own action on the listing: marks it as sold. */
internal fun DialEdit(viewModel: FeedViewModel?, listing: Listing) {
    // A null view model makes this a no-op. The update runs in viewModelScope, so it outlives the
    // composable but is cancelled when the view model is cleared.
    viewModel?.markAsSold(viewModel.viewModelScope, listing.id)
}

@Composable
internal fun QuickStatContent(stat: Stat) {
    Column(
        modifier = Modifier.padding(vertical = 10.dp, horizontal = 6.dp).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stat.emoji, fontSize = 18.sp)
        // The value is cut to one line with an ellipsis, while the label below is cut to one line
        // by clipping, the Text default.
        Text(stat.value, fontSize = 13.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(stat.label, fontSize = 10.sp, maxLines = 1)
    }
}

@Composable
internal fun AmenitiesContent(amenities: List<String>, brand: AppTheme) {
    // Emits one chip per amenity straight into the caller's layout, with no container of its own,
    // so the caller's Row or flow decides spacing and wrapping; an empty list emits nothing.
    amenities.forEach { amenity ->
        Surface(
            shape = RoundedCornerShape(14.dp),
            color = brand.primary.copy(alpha = 0.1f),
            border = BorderStroke(0.5.dp, brand.outline)
        ) {
            Text(amenity, color = brand.textPrimary, fontSize = 11.sp, modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp))
        }
    }
}

@Composable
internal fun OverviewHeroContent(brand: AppTheme, price: String, priceSub: String, locationSub: String, location: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The two weight(1f) columns split the width evenly, so a long location is ellipsized in
        // its half rather than pushing the price aside.
        Column(modifier = Modifier.weight(1f)) {
            Text(price, color = brand.primary, fontSize = 22.sp, fontWeight = FontWeight.Black)
            Text(priceSub, color = brand.border, fontSize = 11.sp)
        }
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
            Text(location, color = brand.onPrimary, fontSize = 13.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(locationSub, color = brand.border, fontSize = 11.sp)
        }
    }
}

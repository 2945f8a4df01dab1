/*
 * Composables that render a listing's detail view inside a modal bottom sheet, plus the stat,
 * amenity, hero and header pieces it is built from. The sheet reads the current user profile from
 * FeedViewModel and compares its uid with the listing's seller to derive signed-in and owner
 * flags. Those flags decide whether a view event is logged and whether rating is offered. The
 * caller's callbacks are bundled into one remembered action handler, which is passed with the
 * ViewModel to ListingDetailSheet. All the pieces take their colours from TalvatroTheme's brand
 * palette.
 */
@file:JvmName("ListingDetailKt")
package app.auth

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.feed2.FeedViewModel
import app.feed2.ViewModelFactory
import app.theme.TalvatroTheme
import com.talvatro.app.data.Listing

/**
 * Modal bottom sheet showing the details of a listing.
 *
 * @param listing The listing to display details for
 * @param onDismiss Callback to invoke when the sheet is dismissed
 * @param modifier Modifier to be applied to the sheet
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ListingDetailBottomSheet(
    listing: Listing,
    onDismiss: () -> Unit,
    onRateSeller: () -> Unit = {},
    onReport: ((String) -> Unit)? = null,
    onSelect: (String) -> Unit = {},
    onUnlockContact: () -> Unit = {},
    viewModel: FeedViewModel = viewModel(factory = ViewModelFactory(LocalContext.current.applicationContext, 1)),
    modifier: Modifier = Modifier
) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // Because skipPartiallyExpanded is false, the sheet can rest half-open before the user drags
    // it to full height.
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState(
        skipPartiallyExpanded = false
    )

    val brand = TalvatroTheme.talvatroBrand()

    // Sign-in and seller detection via ViewModel state
    val currentUserId = viewModel.currentUserProfile.collectAsState().value?.uid
    val isSignedIn = currentUserId != null // A known user id means the user is signed in
    // When signed out, currentUserId is null, so this is true only if sellerId is also null.
    val isSeller = currentUserId == listing.sellerId

    // Activity tracking: log a view event when a signed-in user opens the listing
    androidx.compose.runtime.LaunchedEffect(listing.id, isSignedIn) {
        // The effect is keyed on listing.id and isSignedIn. It reruns when the user signs in while
        // the sheet is open, so a view is then logged for that listing.
        if (isSignedIn) {
            ListingDetailActivityTracker.logListingViewActivity(viewModel, listing)
        }
    }

    /**
     * Callback handler for listing detail actions with activity tracking.
     */
    val actionHandler: () -> Unit = remember(listing, isSignedIn, onReport, onRateSeller, onUnlockContact) {
        {
            // The remember keys rebuild this lambda when the listing or a callback changes, so it
            // never holds a stale listing. onReport is passed as onAction, onRateSeller as
            // onContact and onUnlockContact as onBuy.
            ListingDetailActionDispatcher.dispatchActionHandler(
                listing = listing,
                isSignedIn = isSignedIn,
                onAction = onReport,
                onContact = onRateSeller,
                onBuy = onUnlockContact
            )
        }
    }

    androidx.compose.material3.ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = androidx.compose.foundation.shape.RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = brand.background,
        tonalElevation = 4.dp,
        scrimColor = androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.65f),
        dragHandle = { BottomSheetDefaults.DragHandle() },
        modifier = modifier
    ) {
        // takeIf passes null for onRate when the user is signed out, so the rating action gets no
        // callback. The ViewModel itself is passed as actionHandler.
        ListingDetailSheet(
            listing = listing,
            colors = brand,
            onClose = onDismiss,
            context = context,
            onAction = actionHandler,
            isOwner = isSeller,
            onRate = onRateSeller.takeIf { isSignedIn },
            actionHandler = viewModel
        )
    }
}

/**
 * Chunked grid showing stat cards in rows of 3.
 *
 * @param stats List of stat sections to display
 */
@Composable
internal fun QuickStatsGrid(stats: List<Stat>) {
    val brand = TalvatroTheme.talvatroBrand()
    // The stats are split into rows of at most 3; for example, 7 stats give rows of 3, 3 and 1.
    // Keying on stats keeps the split from being redone on each recomposition.
    val rows = remember(stats) { stats.chunked(3) }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        rows.forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Every card has weight 1f, so the cards share the row width equally after the 8dp
                // gaps.
                row.forEach { stat ->
                    Surface(
                        modifier = Modifier.weight(1f),
                        shape = androidx.compose.foundation.shape.RoundedCornerShape(12.dp),
                        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.25f),
                        border = BorderStroke(0.5.dp, brand.outline)
                    ) {
                        QuickStatContent(stat = stat)
                    }
                }
                // fill remaining cells so last row stays aligned
                repeat(3 - row.size) {
                    // A last row with 1 card gets 2 spacers of weight 1f. The card then stays one
                    // third wide, like the cards in the full rows above it.
                    androidx.compose.foundation.layout.Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * A wrap-friendly cloud of amenity badges.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun AmenitiesCloud(amenities: List<String>) {
    val brand = TalvatroTheme.talvatroBrand()
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // FlowRow wraps badges onto new lines when the width runs out, with 6dp between badges
        // both across and down.
        AmenitiesContent(amenities, brand)
    }
}

/**
 * Shows price and location details on a white rounded card with a brand-outline border.
 */
@Composable
internal fun OverviewHeroCard(price: String, priceSub: String, location: String, locationSub: String) {
    val brand = TalvatroTheme.talvatroBrand()
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = androidx.compose.foundation.shape.RoundedCornerShape(20.dp),
        color = androidx.compose.ui.graphics.Color.White,
        border = BorderStroke(1.dp, brand.outline)
    ) {
        // The arguments are positional, so locationSub goes in third and location fourth.
        OverviewHeroContent(brand, price, priceSub, locationSub, location)
    }
}
/**
 * Section label with a colored circular icon badge and tracking text.
 * @param icon Icon representing the section
 * @param title Section header text (uppercased)
 */
@Composable
internal fun SectionHeader(icon: ImageVector, title: String) {
    val brand = TalvatroTheme.talvatroBrand()
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clipping comes before background so the tint fills only the circle, and the border uses
        // the same CircleShape to trace its edge.
        Box(
            modifier = Modifier
                .size(26.dp)
                .clip(androidx.compose.foundation.shape.CircleShape)
                .background(brand.primary.copy(alpha = 0.15f))
                .border(
                    1.dp,
                    brand.primary,
                    androidx.compose.foundation.shape.CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            // The 13dp icon sits centred in the 26dp badge. Its null contentDescription marks it
            // as decorative for accessibility services.
            androidx.compose.material3.Icon(icon, null, Modifier.size(13.dp), tint = brand.primary)
        }
        // letterSpacing is relative to the font size, so 0.6.em at 12sp gives about 7.2sp between
        // letters.
        androidx.compose.material3.Text(
            title.uppercase(),
            color        = brand.primary,
            fontSize     = 12.sp,
            fontWeight   = androidx.compose.ui.text.font.FontWeight.Black,
            letterSpacing = 0.6.em
        )
    }
}

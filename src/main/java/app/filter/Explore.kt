/*
 * Builds the explore tab: ExploreScreen collects the visible listings and the current profile,
 * keeps the search text, listing type and category in remembered state, and reruns the filter
 * whenever one of them changes. The filtered list feeds a two-column grid of ExploreListingCard,
 * and each card loads its seller's username on its own. Chip and search callbacks only write the
 * remembered state. The ExploreTheme alias and its extension colours give the explore pieces their
 * palette names over AppTheme.
 */
package app.filter

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed2.FeedViewModel
import app.listing.ListingLambda
import app.listing.categories
import app.theme.talvatroBrand
import coil.compose.AsyncImage
import com.talvatro.app.data.Listing

/** The brand colour holder under the name the explore pieces read it by. */
typealias ExploreTheme = app.theme.AppTheme

// The explore palette names of the brand colours.
val ExploreTheme.selectedBackground: Color get() = primary.copy(alpha = 0.18f)
val ExploreTheme.cardBackground: Color get() = surfaceVariant
val ExploreTheme.muted: Color get() = textSecondary
val ExploreTheme.text: Color get() = textPrimary

/** One filter chip: the id compared with the selection, and its label. */
data class ListingTypeItem(val id: String, val label: String)

/** The search header of Explore: search field and contact chip. */
class SellerBarContent(
    val palette: ExploreTheme,
    val query: String,
    val onSearch: (String) -> Unit,
    val focusManager: FocusManager,
    val contactEmail: String,
    val view: View,
    val onContactClick: () -> Unit
)

/** Loads the seller's username of a listing into usernameState. */
class LoadSellerUsername(val listing: Listing, val viewModel: FeedViewModel, val usernameState: MutableState<String>)

@Composable
fun SearchPlaceholder(palette: ExploreTheme) {
    Text("Search listings", color = palette.muted)
}

@Composable
fun SearchLeadingIcon(query: String, palette: ExploreTheme) {
    // The icon switches to the primary colour as soon as the query holds any character, even a
    // single space, and is muted otherwise.
    Icon(Icons.Default.Search, contentDescription = null, tint = if (query.isNotEmpty()) palette.primary else palette.muted)
}

@Composable
fun SearchTrailingIcon(query: String, onSearch: (String) -> Unit, palette: ExploreTheme) {
    // The clear button exists only while there is text; it calls onSearch with an empty string,
    // which empties the query and so lifts the text filter.
    AnimatedVisibility(visible = query.isNotEmpty()) { ClearSearchButton(onSearch, palette) }
}

@Composable
fun ClearSearchIcon(theme: ExploreTheme) {
    Icon(Icons.Default.Clear, contentDescription = "Clear", tint = theme.muted)
}

@Composable
fun ContactChip(email: String, palette: ExploreTheme, view: View, onClick: () -> Unit) {
    // The label falls back to Contact when the email is blank, so a missing profile still shows a
    // tappable chip.
    AssistChip(
        onClick = onClick,
        label = { Text(email.ifBlank { "Contact" }, color = palette.text, fontSize = 12.sp) },
        leadingIcon = { Icon(Icons.Default.Email, contentDescription = null, tint = palette.primary) }
    )
}

/**
 * Explore: search by text, chips by listing type and category, a grid of cards. A card hands the
 * listing id to onListingClick.
 */
@Composable
fun ExploreScreen(viewModel: FeedViewModel, onListingClick: (String) -> Unit) {
    val theme = talvatroBrand()
    val view = LocalView.current
    val focusManager = LocalFocusManager.current
    // Collected as Compose state, so each new list from the view model recomposes the screen and
    // rekeys the filter below.
    val listings by viewModel.visibleListings.collectAsState()
    val profile by viewModel.currentUserProfile.collectAsState()
    var query by remember { mutableStateOf("") }
    var listingType by remember { mutableStateOf("all") }
    var category by remember { mutableStateOf("all") }
    // Recomputed only when the listings or one of the three filters change. Example: with type
    // all, category all and query " Bike ", a listing whose location is "bike shop" is kept,
    // because the trimmed query is matched case-insensitively against title, location and
    // description. A blank query keeps every listing that passes the chips.
    val filtered = remember(listings, query, listingType, category) {
        listings.filter { listing ->
            (listingType == "all" || listing.listingType == listingType) &&
                (category == "all" || listing.category == category) &&
                (query.isBlank() || listing.title.contains(query.trim(), ignoreCase = true) ||
                    listing.location.contains(query.trim(), ignoreCase = true) ||
                    listing.description.contains(query.trim(), ignoreCase = true))
        }
    }
    // Empty when there is no profile or it has no email, which turns the contact action off.
    val contactEmail = profile?.email.orEmpty()
    // Remembered with no keys, so the category chips are built once. The leading all item uses the
    // id the filter treats as no restriction, and each other label is the emoji, a space and the
    // display name.
    val categoryItems = remember { listOf(ListingTypeItem("all", "All")) + categories.map { ListingTypeItem(it.id, "${it.emoji} ${it.displayName}") } }
    Column(modifier = Modifier.fillMaxSize().background(theme.background)) {
        // The search callback writes query, and the contact callback opens a mail app only when an
        // email is known.
        SellerBarContent(theme, query, { query = it }, focusManager, contactEmail, view, {
            // The new-task flag lets startActivity run from whatever context the view holds,
            // including one that is not an activity.
            if (contactEmail.isNotBlank()) view.context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$contactEmail")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        })()
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The type chips' callback stores the tapped id as listingType, which reruns the
            // filter.
            ListingLambda(listingType, theme, view, { id: String -> listingType = id }, 2).invoke(this)
        }
        LazyRow(modifier = Modifier.padding(top = 8.dp), contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(categoryItems.size) { index -> CategoryChipItem(categoryItems, category, theme, view, { id -> category = id }, index) }
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            ListingLambda(filtered, theme, viewModel, { listing: Listing -> onListingClick(listing.id) }, 1).invoke(this)
        }
    }
}

/** Lazy grid item of the explore results. */
@Composable
fun FilteredGridContent(listings: List<Listing>, theme: ExploreTheme, viewModel: FeedViewModel, onClick: (Listing) -> Unit, index: Int) {
    // index comes from the lazy grid and must lie inside listings, otherwise the lookup throws.
    val listing = listings[index]
    ExploreListingCard(listing, theme, viewModel) { onClick(listing) }
}

/** One explore grid card: cover, title, price, location and the seller's username. */
@Composable
fun ExploreListingCard(listing: Listing, theme: ExploreTheme, viewModel: FeedViewModel, onClick: () -> Unit) {
    // Keyed on sellerId, so a card reused for another seller starts empty instead of showing the
    // old name.
    val username = remember(listing.sellerId) { mutableStateOf("") }
    // Restarts when the seller changes, cancelling the earlier load before it can write the old
    // seller's name.
    LaunchedEffect(listing.sellerId) { LoadSellerUsername(listing, viewModel, username)() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(theme.cardBackground)
            .clickable(onClick = onClick)
    ) {
        // Aspect ratio 0.8 is width over height, so a card 160 dp wide gets a cover 200 dp tall,
        // cropped to fill it.
        AsyncImage(
            model = listing.thumbnailUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(0.8f),
            contentScale = ContentScale.Crop
        )
        Column(modifier = Modifier.padding(8.dp)) {
            Text(listing.title, color = theme.text, fontWeight = FontWeight.Bold, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(listing.formattedPriceDisplay(), color = theme.primary, fontWeight = FontWeight.SemiBold, fontSize = 12.sp)
            Text(listing.location, color = theme.muted, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The handle line is left out until a non-blank username has arrived.
            if (username.value.isNotBlank()) Text("@${username.value}", color = theme.muted, fontSize = 11.sp)
        }
    }
}

/*
 * Renders a user's profile page in Compose. It shows a header with a top bar, avatar, name and
 * verification badge, rating, tags, bio, follow button, stats card and own-profile action buttons,
 * then a tab row whose selected index picks listings, saved listings or reviews. Everything comes
 * in through the constructor. The screen keeps no state of its own: it reads the passed State
 * values, so it recomposes when they change, and it writes the passed MutableState holders. Three
 * inputs steer almost every branch: isOwnProfile, isGuest, and whether profile is null.
 */
package app.ui.profile

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.currentComposer
import com.talvatro.app.data.Listing
import com.talvatro.app.data.Review
import kotlinx.coroutines.CoroutineScope
import app.feed2.FeedViewModel
import app.theme.AppTheme
import coil.compose.AsyncImage
import com.talvatro.app.data.UserProfile
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AlternateEmail
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import java.util.Locale

/**
 * Holds all inputs for one profile page. menuExpanded and isFollowingState are written from click
 * handlers here, so the caller has to keep these holders alive across recompositions; if fresh
 * ones were created on each composition, the menu and follow state would reset.
 */
class ProfileScreen(
    val profile: UserProfile?,
    val profileViewModel: ProfileViewModel,
    val colors: AppTheme,
    val onListingClick: (String) -> Unit,
    val isOwnProfile: Boolean,
    val avatarPicker: ManagedActivityResultLauncher<String, Uri?>,
    val isGuest: Boolean,
    val scope: CoroutineScope,
    val feedViewModel: FeedViewModel,
    val onBackClick: () -> Unit,
    val menuExpanded: MutableState<Boolean>,
    val deleteRequested: MutableState<Boolean>,
    val isUploading: State<Boolean>,
    val isFollowingState: MutableState<Boolean>,
    val listings: State<List<Listing>>,
    val onBuyCredits: () -> Unit,
    val paymentStatus: State<String>,
    val savedListings: State<List<Listing>>,
    val reviews: State<List<Review>>
) {
    /**
     * An operator invoke, so an instance is drawn by calling it like a function with the
     * scaffold's padding. It has to run inside composition because it calls composables and reads
     * currentComposer.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The background is applied before padding, so it also paints the area under paddingValues
        // while the content stays inset. The header column comes first and the tab row and tab
        // content follow below it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(paddingValues)
        ) {
            // The header gets 16dp of horizontal padding and centres its children. The tab section
            // below sits outside this column and spans the full width.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Top bar: back button for other profiles, options menu for the own profile
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    horizontalArrangement = if (isOwnProfile) Arrangement.End else Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This branch and the next test opposite values of isOwnProfile, so the row
                    // holds exactly one child. The row's arrangement then pins that child to the
                    // start or the end.
                    if (!isOwnProfile) {
                        IconButton(onClick = onBackClick) {
                            // Draws the back icon by invoking its shared instance with the current
                            // composer and no changed flags.
                            BackIconContent.INSTANCE.invoke(currentComposer, 0)
                        }
                    }
                    if (isOwnProfile) {
                        Box {
                            // Opening sets the same holder that DropdownMenu reads as expanded,
                            // and dismissal clears it. The menu's visibility therefore lives only
                            // in menuExpanded.
                            IconButton(onClick = { menuExpanded.value = true }) {
                                MoreVertIcon.INSTANCE.invoke(currentComposer, 0)
                            }
                            DropdownMenu(
                                expanded = menuExpanded.value,
                                onDismissRequest = { menuExpanded.value = false }
                            ) {
                                // Both holders are passed on, so the menu content can change them.
                                // deleteRequested is not read anywhere in this screen.
                                DropdownMenuContent(profileViewModel, colors, menuExpanded, deleteRequested)
                            }
                        }
                    }
                }

                // Avatar; the own avatar can be changed while no upload is running
                Box(
                    modifier = Modifier
                        .size(96.dp)
                        .clip(CircleShape)
                        .clickable(
                            enabled = isOwnProfile && !isUploading.value,
                            onClick = { avatarPicker.pickAvatar() }
                        )
                        .background(if (isGuest) SolidColor(MaterialTheme.colorScheme.primary) else colors.accentGradient)
                        .padding(2.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Fills the 92dp left inside the ring and paints the screen background, which
                    // makes the outer fill show only as the ring.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.background),
                        contentAlignment = Alignment.Center
                    ) {
                        // Copied to a local so the null check smart-casts it for AsyncImage's
                        // model. With no URL, including when profile is null, the placeholder icon
                        // is drawn instead.
                        val avatarUrl = profile?.avatarUrl
                        if (avatarUrl != null) {
                            AsyncImage(
                                model = avatarUrl,
                                contentDescription = "Profile picture",
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            // Guests get a faint on-surface tint; signed-in users get the accent
                            // colour.
                            Icon(
                                imageVector = Icons.Default.Person,
                                contentDescription = "Avatar placeholder",
                                modifier = Modifier.size(48.dp),
                                tint = if (isGuest) MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.3f) else colors.accent
                            )
                        }
                        // Drawn after the image inside the same Box, so the dark overlay and
                        // spinner sit on top of it. Nothing is drawn while uploading if profile is
                        // null.
                        if (isUploading.value && profile != null) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Black.copy(alpha = 0.6f), CircleShape)
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .size(36.dp)
                                        .align(Alignment.Center),
                                    color = colors.accent
                                )
                            }
                        }
                    }
                    // The camera badge uses the same own-profile and not-uploading conditions as
                    // the click, and also hides for guests. It sits at the bottom-end of the
                    // padded outer box and is drawn after the inner circle, so it overlaps it. Its
                    // 2dp border in the background colour separates it from the ring.
                    if (isOwnProfile && !isUploading.value && !isGuest) {
                        Box(
                            modifier = Modifier
                                .size(28.dp)
                                .align(Alignment.BottomEnd)
                                .background(colors.accentGradient, CircleShape)
                                .border(2.dp, MaterialTheme.colorScheme.background, CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = Icons.Default.CameraAlt,
                                contentDescription = "Change avatar",
                                modifier = Modifier.size(14.dp),
                                tint = colors.onPrimary
                            )
                        }
                    }
                }

                Spacer(Modifier.height(10.dp))

                // Guests see placeholder bars in place of the name, rating, tags and bio. They
                // have no follow button or stats card either, because those check isGuest
                // separately below.
                if (isGuest) {
                    SkeletonBar(140f, 20f)
                    Spacer(Modifier.height(8.dp))
                    SkeletonBar(200f, 12f)
                    Spacer(Modifier.height(16.dp))
                } else {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null profile or null name gives an empty string. A blank name such as
                        // "   " becomes "Unnamed". Any other name is shown as stored.
                        val displayName = profile?.displayName?.let { if (it.isBlank()) "Unnamed" else it } ?: ""
                        Text(
                            text = displayName,
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Lowercasing with Locale.ROOT lets values like "APPROVED" match
                        // regardless of the device language's casing rules. A null profile or any
                        // other status string shows no badge.
                        when (profile?.verificationStatus?.lowercase(Locale.ROOT)) {
                            "approved" -> {
                                // The let plus == true turns a null profile into false. For
                                // example, credits 0 and isSubscribed false give a non-premium
                                // badge in the unselected colour, while credits 5 gives the accent
                                // colour.
                                val isPremium = profile?.let { it.credits > 0 || it.isSubscribed } == true
                                val badgeColor = if (isPremium) colors.accent else colors.unselected
                                Spacer(Modifier.width(4.dp))
                                Icon(
                                    imageVector = Icons.Default.Verified,
                                    contentDescription = if (isPremium) "Premium Verified" else "Verified",
                                    modifier = Modifier.size(18.dp),
                                    tint = badgeColor
                                )
                            }
                            "rejected" -> {
                                Spacer(Modifier.width(4.dp))
                                Icon(
                                    imageVector = Icons.Default.Cancel,
                                    contentDescription = "Verification Rejected",
                                    modifier = Modifier.size(18.dp),
                                    tint = colors.error
                                )
                            }
                            "pending" -> {
                                Spacer(Modifier.width(4.dp))
                                Icon(
                                    imageVector = Icons.Default.Schedule,
                                    contentDescription = "Pending Verification",
                                    modifier = Modifier.size(18.dp),
                                    tint = Color(0xFFF59E0B)
                                )
                            }
                            else -> {}
                        }
                    }

                    // Missing values count as 0, so a null profile hides the row. The row appears
                    // if either value is positive: a 0 average with 3 reviews still shows "0 (3)".
                    if ((profile?.averageRating ?: 0f) > 0f || (profile?.totalReviews ?: 0) > 0) {
                        Spacer(Modifier.height(2.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Locale.US fixes the decimal separator to a dot, which the
                            // trimEnd('.') after it depends on. Trace: 4.5 gives "4.5000", then
                            // "4.5"; 10.0 gives "10.0000", then "10.", then "10"; 4.56789 gives
                            // "4.5679".
                            val rating = (profile?.averageRating ?: 0f).toDouble()
                            // Up to four decimals, trailing zeros and dot removed
                            val ratingText = String.format(Locale.US, "%.4f", rating).trimEnd('0').trimEnd('.')
                            StarRating(rating, Modifier, 16.dp, colors.accent)
                            Spacer(Modifier.width(6.dp))
                            // Joins the trimmed rating with the review count, for example "4.5
                            // (12)". A missing count shows as 0.
                            Text(
                                text = ratingText + " (" + (profile?.totalReviews ?: 0) + ")",
                                color = colors.secondaryText,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }

                    Spacer(Modifier.height(8.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null profile or null username yields a bare "@". A blank username
                        // shows "@no_username".
                        val username = profile?.username?.let { if (it.isBlank()) "no_username" else it } ?: ""
                        ProfileTagDefault("@$username", Icons.Default.AlternateEmail, colors.accent)
                        // A null profile falls back to the fixed "0 Followers" text. Otherwise the
                        // stored count is shown as is.
                        val followers = profile?.let { "${it.followerCount} Followers" } ?: "0 Followers"
                        ProfileTagDefault(followers, Icons.Default.People, colors.accent)
                    }

                    // Only null or empty hides the bio, so a whitespace-only bio is still shown in
                    // quotes. Inside this branch profile?.bio is non-null, so "null" cannot appear
                    // in the text.
                    if (!profile?.bio.isNullOrEmpty()) {
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = "\"" + profile?.bio + "\"",
                            modifier = Modifier.padding(horizontal = 8.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp
                        )
                    }
                    Spacer(Modifier.height(12.dp))
                }

                // Hidden on the own profile and for guests. toggleFollow gets the nullable profile
                // and isFollowingState to update. The button colours follow isFollowingState.
                if (!isOwnProfile && !isGuest) {
                    // The click handler passes scope and the holder along; this screen never
                    // writes isFollowingState itself. Because the colours read the holder, any
                    // change to it recolours the button on the next composition.
                    Button(
                        onClick = { feedViewModel.toggleFollow(profile, scope, isFollowingState) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(42.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (isFollowingState.value) MaterialTheme.colorScheme.primary else colors.accent,
                            contentColor = if (isFollowingState.value) MaterialTheme.colorScheme.onPrimary else colors.onPrimary
                        )
                    ) {
                        // The label gets the same holder, so it can follow the follow state too.
                        FollowButtonContent(isFollowingState)
                    }
                }

                Spacer(Modifier.height(12.dp))

                // The stats card is hidden only for guests. A null profile is still passed to
                // ProfileStatsRow, along with the listings State rather than its current value.
                if (!isGuest) {
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(20.dp),
                        color = colors.surface,
                        border = BorderStroke(1.dp, colors.border)
                    ) {
                        ProfileStatsRow(profile, isOwnProfile, listings)
                    }
                }

                // Own profile actions: edit profile plus a verification action depending on status
                if (isOwnProfile && profile != null && !isGuest) {
                    Spacer(Modifier.height(12.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each action has weight 1f, so two actions split the row evenly. If the
                        // status matches no branch below, the edit button is alone and fills the
                        // whole row.
                        OutlinedButton(
                            onClick = { profileViewModel.onEditProfile() },
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = colors.accent),
                            border = ButtonDefaults.outlinedButtonBorder.copy(brush = SolidColor(colors.accent))
                        ) {
                            OutlinedEditButtonContent()
                        }
                        // Both "rejected" and "not_submitted" offer the verify button. "pending"
                        // shows the static under-review box, and "approved" moves on to the
                        // payment check.
                        when (profile.verificationStatus.lowercase(Locale.ROOT)) {
                            "pending" -> {
                                // A non-clickable box tinted with the same amber used for the
                                // pending badge. It takes the same weight as a button, so the row
                                // layout stays the same.
                                Surface(
                                    modifier = Modifier.weight(1f),
                                    shape = RoundedCornerShape(12.dp),
                                    color = Color(0xFFF59E0B).copy(alpha = 0.15f),
                                    border = BorderStroke(1.dp, Color(0xFFF59E0B))
                                ) {
                                    UnderReviewContent()
                                }
                            }
                            "rejected", "not_submitted" -> {
                                Button(
                                    onClick = { profileViewModel.onRequestVerification() },
                                    modifier = Modifier.weight(1f),
                                    shape = RoundedCornerShape(12.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = colors.accent,
                                        contentColor = colors.onPrimary
                                    )
                                ) {
                                    VerifyButtonContent()
                                }
                            }
                            "approved" -> {
                                // An approved profile with a pending request in
                                // paymentStatus shows a status label instead of the
                                // Buy Credits button. This comparison is exact and case-sensitive,
                                // unlike the lowercased profile status above.
                                if (paymentStatus.value == "pending") {
                                    // Uses the same amber styling as the verification-pending box,
                                    // here for a payment waiting on review.
                                    Surface(
                                        modifier = Modifier.weight(1f),
                                        shape = RoundedCornerShape(12.dp),
                                        color = Color(0xFFF59E0B).copy(alpha = 0.15f),
                                        border = BorderStroke(1.dp, Color(0xFFF59E0B))
                                    ) {
                                        PaymentUnderReviewContent()
                                    }
                                } else {
                                    // The callback is passed as is, so what buying credits does is
                                    // up to the caller.
                                    Button(
                                        onClick = onBuyCredits,
                                        modifier = Modifier.weight(1f),
                                        shape = RoundedCornerShape(12.dp),
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = colors.accent,
                                            contentColor = colors.onPrimary
                                        )
                                    ) {
                                        BuyCreditsButtonContent()
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }

                Spacer(Modifier.height(12.dp))
            }

            // The tabs and their content appear only once a profile is loaded; a null profile
            // leaves just the header. Reading selectedTab.intValue here recomposes the screen when
            // the view model changes the tab.
            if (profile != null) {
                TabRow(
                    selectedTabIndex = profileViewModel.selectedTab.intValue,
                    containerColor = MaterialTheme.colorScheme.background,
                    contentColor = colors.accent,
                    indicator = { tabPositions -> TabIndicatorContent(tabPositions, profileViewModel, colors) },
                    tabs = { TabsComposable(profileViewModel, colors).invoke(currentComposer, 0) }
                )
                // Index 0 shows published listings, 1 saved listings, 2 reviews. Any other index
                // renders nothing below the tab row.
                when (profileViewModel.selectedTab.intValue) {
                    0 -> {
                        if (listings.value.isEmpty()) {
                            EmptyTabMessage("No listings published yet")
                        } else {
                            // The click callback is handed to the grid unchanged. Both listing
                            // tabs share this grid and differ only in which list they pass.
                            ListingGrid(listings.value, colors, onListingClick)
                        }
                    }
                    1 -> {
                        if (savedListings.value.isEmpty()) {
                            EmptyTabMessage("No saved listings")
                        } else {
                            ListingGrid(savedListings.value, colors, onListingClick)
                        }
                    }
                    2 -> {
                        // Read once so the empty check and the list shown use the same value
                        // within this composition.
                        val reviewList = reviews.value
                        if (reviewList.isEmpty()) {
                            EmptyTabMessage("No reviews yet")
                        } else {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp)
                            ) {
                                // No key is given, so review rows are tracked by their position in
                                // the list.
                                items(reviewList) { review ->
                                    ReviewItem(review, colors)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}

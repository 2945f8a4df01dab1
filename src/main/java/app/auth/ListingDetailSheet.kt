/*
 * Builds the scrollable body of a listing's detail sheet: a category chip and close button, the
 * title, a price and status hero card, a stats grid, a row of action buttons, a features cloud,
 * the description and a relative posting time. Stats and features come from two pure helpers that
 * read the listing's category and attributes map. The sheet caches their results with remember
 * keyed on the listing, so they are rebuilt only when a different listing arrives. The posting
 * time is cached on createdAt alone, so it is worked out once per timestamp and does not advance
 * while the sheet stays open. Message and Rate hand control back to the caller through callbacks,
 * while Call and Edit go to DialContact and DialEdit.
 */
package app.auth

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvatro.app.data.Listing
import app.theme.AppTheme
import app.feed2.FeedViewModel

/**
 * Listing detail bottom-sheet content.
 * Stats and features are dynamically adapted based on the listing category.
 */
@Composable
fun ColumnScope.ListingDetailSheet(
    listing: Listing,
    colors: AppTheme,
    onClose: () -> Unit,
    context: Context,
    onAction: () -> Unit,
    isOwner: Boolean = false,
    onRate: (() -> Unit)? = null,
    actionHandler: FeedViewModel? = null
) {
    // verticalScroll comes before padding in the chain, so the padding sits inside the scrolled
    // content and scrolls along with it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 18.dp, vertical = 8.dp)
    ) {
        // Header
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(
                shape = RoundedCornerShape(20.dp),
                color = colors.primary.copy(alpha = 0.15f),
                border = BorderStroke(1.dp, colors.primary.copy(alpha = 0.4f))
            ) {
                // The chip shows the category uppercased, while buildStats and buildFeatures
                // compare it lowercased and trimmed, so "Car" and " car" select the same branch.
                Text(
                    listing.category.uppercase(), color = colors.primary, fontSize = 11.sp, fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
                )
            }
            // The size and circular tinted background are set through the modifier, and a click
            // only forwards to onClose.
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .size(32.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f), CircleShape)
            ) { Icon(Icons.Default.Close, contentDescription = null) }
        }
        Spacer(Modifier.height(10.dp))
        // The title is capped at two lines with an ellipsis, so a long title cannot push the hero
        // card further down.
        Text(
            listing.title, color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp, fontWeight = FontWeight.Bold,
            lineHeight = 26.sp, maxLines = 2, overflow = TextOverflow.Ellipsis
        )
        // The hero card gets a status label and a location: "active" becomes "Verified Listing",
        // any other status is uppercased (for example "sold" becomes "SOLD"), and an empty
        // location becomes "Worldwide".
        Spacer(Modifier.height(14.dp))

        // Hero Card (Price & Status)
        OverviewHeroCard(
            listing.price, 
            if (listing.status == "active") "Verified Listing" else listing.status.uppercase(),
            listing.location.ifEmpty { "Worldwide" }, 
            "Direct View / Location Verified"
        )
        Spacer(Modifier.height(14.dp))

        // Dynamic Stats
        val stats = remember(listing) { buildStats(listing) }
        // buildStats runs again only when the remembered listing key changes under equals, not on
        // every recomposition.
        if (stats.isNotEmpty()) {
            QuickStatsGrid(stats)
            Spacer(Modifier.height(16.dp))
        }
        
        // Action buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Only show Call if phone exists
            if (!listing.sellerPhone.isNullOrBlank()) {
                // Dialing is delegated to DialContact with the context passed into this sheet and
                // the whole listing.
                Button(
                    onClick = { DialContact(context, listing) },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colors.secondary, contentColor = Color.White),
                    contentPadding = PaddingValues(vertical = 12.dp)
                ) { Text("Call") }
            }
            
            // Message takes weight 1.2 next to Call and 1 when it is alone. With only Call and
            // Message shown, Message gets 1.2 of 2.2 parts, about 55% of the row width left after
            // the 8.dp gap.
            Button(
                onClick = {
                    onAction()
                },
                modifier = Modifier.weight(if (listing.sellerPhone.isNullOrBlank()) 1f else 1.2f),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = colors.primary, contentColor = colors.onPrimary),
                contentPadding = PaddingValues(vertical = 12.dp)
            ) { Text("Message") }

            // A signed-in buyer rates the seller (MainScreen's rating sheet).
            if (onRate != null && !isOwner) {
                // This button appears only when a callback exists and the viewer is not the owner,
                // so owners never see Rate. It adds another weight-1 slot to the row.
                Button(
                    onClick = onRate,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(14.dp),
                    contentPadding = PaddingValues(vertical = 12.dp)
                ) { Text("Rate") }
            }
            
            // Edit is shown to owners for any status except "sold". Because Rate requires
            // !isOwner, Rate and Edit never appear together.
            if (isOwner && listing.status != "sold") {
                // DialEdit receives actionHandler, which is null when the caller supplies no
                // FeedViewModel.
                Button(
                    onClick = {
                        DialEdit(actionHandler, listing)
                    },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = colors.tertiary, contentColor = Color.White),
                    contentPadding = PaddingValues(vertical = 12.dp)
                ) { Text("Edit") }
            }
        }
        Spacer(Modifier.height(18.dp))

        // Dynamic Features
        val features = remember(listing) { buildFeatures(listing) }
        // Features are cached the same way as stats, keyed on the listing, so the split or
        // category lookup is not repeated on recomposition.
        if (features.isNotEmpty()) {
            SectionHeader(Icons.Default.Star, "Features & Amenities")
            Spacer(Modifier.height(8.dp))
            AmenitiesCloud(features)
            Spacer(Modifier.height(18.dp))
        }

        // Description
        if (listing.description.isNotBlank()) {
            // The whole description section, header included, is skipped when the text is empty or
            // only whitespace.
            SectionHeader(Icons.Default.Info, "Description")
            Spacer(Modifier.height(8.dp))
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline.copy(alpha = 0.12f))
            ) {
                // The description has no line limit, because the outer verticalScroll already
                // handles long text.
                Text(
                    listing.description, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f), fontSize = 12.sp, lineHeight = 18.sp,
                    modifier = Modifier.padding(12.dp)
                )
            }
            Spacer(Modifier.height(20.dp))
        }

        // Footer
        val createdAt = remember(listing.createdAt) { timeAgo(listing.createdAt) }
        // The footer can be centred with align because the enclosing Column provides a
        // ColumnScope.
        Text(
            "Posted $createdAt", color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f), fontSize = 11.sp,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(Modifier.height(16.dp))
    }
}

// Dynamically extract quick stats from listing attributes based on category
private fun buildStats(listing: Listing): List<Stat> {
    // Stats are added in a fixed order for each category, and only for keys present in the map.
    // For example, a car listing with only "hp" and "year" yields Power and then Model.
    val stats = mutableListOf<Stat>()
    val attrs = listing.attributes
    
    // Several synonyms share each branch. Any category that is not recognised falls to the else
    // set, which uses keys such as rating, revisions and turnaround.
    when (listing.category.lowercase().trim()) {
        "gadget", "tech", "electronics" -> {
            attrs["display"]?.let { stats.add(Stat("🕶️", it, "Display")) }
            attrs["refresh"]?.let { stats.add(Stat("⚡", it, "Refresh")) }
            attrs["battery"]?.let { stats.add(Stat("🔋", it, "Battery")) }
            attrs["weight"]?.let { stats.add(Stat("⚖️", it, "Weight")) }
            attrs["connection"]?.let { stats.add(Stat("📡", it, "Network")) }
            attrs["security"]?.let { stats.add(Stat("🔒", it, "Security")) }
        }
        "property", "real estate", "home", "house" -> {
            attrs["bedrooms"]?.let { stats.add(Stat("🛏️", it, "Bedrooms")) }
            attrs["bathrooms"]?.let { stats.add(Stat("🛁", it, "Bathrooms")) }
            attrs["area"]?.let { stats.add(Stat("📐", it, "Area")) }
            attrs["parking"]?.let { stats.add(Stat("🚗", it, "Parking")) }
            attrs["year_built"]?.let { stats.add(Stat("📅", it, "Built")) }
            // "security" is read in both the gadget and property branches, with a different icon
            // in each. A missing key simply skips that stat.
            attrs["security"]?.let { stats.add(Stat("🛡️", it, "Security")) }
        }
        "car", "auto", "vehicle" -> {
            attrs["hp"]?.let { stats.add(Stat("⚡", it, "Power")) }
            attrs["range"]?.let { stats.add(Stat("🔋", it, "Range")) }
            attrs["zero_to_sixty"]?.let { stats.add(Stat("🏎️", it, "0-60 mph")) }
            attrs["drivetrain"]?.let { stats.add(Stat("🛞", it, "Drive")) }
            attrs["year"]?.let { stats.add(Stat("📅", it, "Model")) }
            attrs["condition"]?.let { stats.add(Stat("✨", it, "Condition")) }
        }
        else -> {
            // Default
            attrs["rating"]?.let { stats.add(Stat("⭐", it, "Rating")) }
            attrs["revisions"]?.let { stats.add(Stat("📋", it, "Revisions")) }
            attrs["turnaround"]?.let { stats.add(Stat("⏱️", it, "Turnaround")) }
            attrs["experience"]?.let { stats.add(Stat("🎓", it, "Experience")) }
            attrs["reach"]?.let { stats.add(Stat("🌍", it, "Reach")) }
            attrs["satisfaction"]?.let { stats.add(Stat("✅", it, "Guarantee")) }
        }
    }
    
    // Fallback when no category stats were found
    if (stats.isEmpty()) {
        // This fallback runs when the chosen branch found none of its keys, the else branch
        // included, so buildStats never returns an empty list. The counters are shown as plain
        // numbers, so zero views reads "0".
        stats.add(Stat("👁️", listing.views.toString(), "Views"))
        stats.add(Stat("❤️", listing.likes.toString(), "Likes"))
        stats.add(Stat("💬", listing.commentsCount.toString(), "Comments"))
    }
    
    return stats
}

// Dynamically extract amenities/features from listing attributes
private fun buildFeatures(listing: Listing): List<String> {
    val attrs = listing.attributes
    
    // An explicit 'amenities' or 'features' attribute takes precedence
    // A blank "amenities" value does not shadow "features".
    val explicitFeatures = attrs["amenities"]?.takeIf { it.isNotBlank() } ?: attrs["features"]
    // isNullOrBlank also smart-casts explicitFeatures to non-null for the split below. For
    // example, amenities "  " with features "Wifi" yields ["Wifi"].
    if (!explicitFeatures.isNullOrBlank()) {
        // "Pool, Gym ,Garden" becomes ["Pool", "Gym", "Garden"], and each piece keeps its original
        // order.
        return explicitFeatures.split(",").map { it.trim() }
    }
    
    // Otherwise fall back to category defaults
    return when (listing.category.lowercase().trim()) {
        "gadget", "tech", "electronics" -> listOf("🖐️ Zero-Latency Gestures", "🔮 Holographic Multi-Screen", "🔋 Swappable Battery", "👁️ Auto Eye-Tracking", "🔒 Quantum Encrypted", "🎮 Spatial Engine", "🎧 Bone Conduction", "📱 Cross-Platform Sync")
        "property", "real estate", "home", "house" -> listOf("🏊‍♂️ Rooftop Infinity Pool", "🛡️ Biometric Security", "⚡ Backup Generator", "🌿 Private Sky Garden", "🍷 Built-in Wine Cellar", "🔌 EV Charging Ready", "🏋️ Private Gym", "💡 Smart Lighting")
        "car", "auto", "vehicle" -> listOf("🛰️ Autonomous Drive Suite", "🎛️ Glass Cockpit", "🔊 Surround Atmos Audio", "💺 Massage Nappa Leather", "🛞 Aero Blade Wheels", "🌤️ Glass Canopy Roof", "📡 5G Connectivity", "🔒 Sentinel Security")
        else -> listOf("📐 4K Photorealistic Renders", "📋 Material Procurement", "👷 Contractor Supervision", "🛋️ Custom Layout Design", "💡 Lighting & Acoustic Study", "📊 Budget Optimization")
    }
}

/** Format timestamp into human-readable relative time string. */
private fun timeAgo(timestamp: Long): String {
    // diff is the listing's age in milliseconds. A timestamp in the future makes it negative,
    // which lands in the first branch and reads "Just now".
    val diff = System.currentTimeMillis() - timestamp
    return when {
        diff < 60_000L -> "Just now"
        // Each bucket uses integer division, so 119,999 ms shows "1m ago" and 7,199,999 ms shows
        // "1h ago".
        diff < 3_600_000L -> "${diff / 60_000}m ago"
        diff < 86_400_000L -> "${diff / 3_600_000}h ago"
        diff < 604_800_000L -> "${diff / 86_400_000}d ago"
        // This bucket covers 7 to 29 days, since 2,592,000,000 ms is 30 days. The largest value
        // shown is therefore "4w ago", because 29 days divided by 7 truncates to 4.
        diff < 2_592_000_000L -> "${diff / 604_800_000}w ago"
        else -> {
            // At 30 days or more, the relative text gives way to an absolute month, day and year,
            // formatted in the device's default locale and time zone.
            val sdf = java.text.SimpleDateFormat("MMM dd, yyyy", java.util.Locale.getDefault())
            sdf.format(java.util.Date(timestamp))
        }
    }
}

package app.feed2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.talvatroBrand

/** The feed's tabs: everything, or only the sellers the user follows. */
enum class FeedTab { All, Following }

/** Listing type filter; a value's name matches a listing's listingType ("sale"/"rent"), case aside. */
enum class ListingTypeFilter { ALL, SALE, RENT }

/** One tab of BottomNavBar. */
data class BottomNavItem(val index: Int, val icon: ImageVector, val label: String)

fun createIcon(): ImageVector = Icons.Filled.Add
fun inboxIcon(): ImageVector = Icons.Filled.Forum
fun profileIcon(): ImageVector = Icons.Filled.AccountCircle

/** The Create tab's icon: a plus on a brand-coloured square. */
@Composable
fun createTabIcon() {
    val brand = talvatroBrand()
    Box(Modifier.size(24.dp).background(brand.primary, RoundedCornerShape(6.dp)), contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.Add, contentDescription = "Create", tint = brand.onPrimary, modifier = Modifier.size(16.dp))
    }
}

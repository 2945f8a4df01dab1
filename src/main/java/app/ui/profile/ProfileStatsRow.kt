/*
 * Shows profile counts in an evenly spaced row: listings from the list's size, sales from the
 * profile, and credits too when showCredits is true.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvatro.app.data.UserProfile

@Composable
fun ProfileStatsRow(profile: UserProfile?, showCredits: Boolean, listings: State<List<*>>) {
    Row(
        modifier = Modifier.padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        ProfileStat("Listings", listings.value.size.toString())
        // A null profile shows 0 here. For example, a null profile with three listings displays 3
        // and 0, plus 0 credits if credits are shown.
        ProfileStat("Sales", (profile?.totalSales ?: 0).toString())
        if (showCredits) ProfileStat("Credits", (profile?.credits ?: 0).toString())
    }
}

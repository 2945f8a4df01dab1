/*
 * Draws the inside of one category chip: a row with a leading marker and the category label, both
 * styled by whether the chip is selected. CategoryChipItem passes this in as its Surface content,
 * along with the selection flag, the theme and the item.
 */
package app.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun CategoryChipContent(selected: Boolean, colors: ExploreTheme, category: ListingTypeItem) {
    Row(
        modifier = Modifier.padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A selected chip leads with a 13dp check tinted primary, and an unselected one with a 5dp
        // dot in the surface color. The spacer widths differ (4dp and 6dp), so the gap before the
        // label also changes with selection.
        if (selected) {
            Icon(Icons.Default.Check, null, Modifier.size(13.dp), colors.primary)
            Spacer(Modifier.width(4.dp))
        } else {
            Box(Modifier.size(5.dp).clip(CircleShape).background(colors.surface))
            Spacer(Modifier.width(6.dp))
        }
        // Label color and weight follow the same flag: primary and bold when selected, secondary
        // and medium otherwise.
        Text(
            text = category.label,
            color = if (selected) colors.primary else colors.secondary,
            fontSize = 12.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
        )
    }
}

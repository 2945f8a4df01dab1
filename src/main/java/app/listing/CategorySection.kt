/*
 * Draws one row of category chips and one row of sale/rent chips, reading and writing state that
 * the caller owns. CategoryContent marks a chip as selected by comparing its key to the current
 * state, and writes that state on click, so Compose redraws the chips with the new selection.
 * Picking a category also empties the shared categoryFields map, so entries stored there do not
 * carry over to another category.
 */
package app.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/**
 * Keeps no state of its own: the selection, the field map and the listing type live in the
 * passed-in holders, so changes made here are seen by anything else holding the same instances.
 */
class CategorySection(
    private val theme: AppTheme,
    private val colors: ColorScheme,
    private val selectedCategory: MutableState<String>,
    private val categoryFields: SnapshotStateMap<String, String>,
    private val listingTypeState: MutableState<String>
) {
    /**
     * This is a member extension on ColumnScope, so it can only be called inside a Column's
     * content with this CategorySection in scope, for example with(section) { CategoryContent() }.
     */
    @Composable
    fun ColumnScope.CategoryContent() {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = "Category & Listing Type",
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = theme.textColor
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A chip is selected when its id equals selectedCategory, so a stored value that
                // matches no id highlights nothing. Every click clears categoryFields, even a
                // click on the chip that is already selected.
                categories.forEach { category ->
                    FilterChip(
                        selected = selectedCategory.value == category.id,
                        onClick = {
                            selectedCategory.value = category.id
                            categoryFields.clear()
                        },
                        label = { Text(category.displayName) },
                        colors = FilterChipDefaults.filterChipColors(
                            containerColor = colors.surfaceVariant,
                            labelColor = colors.onSurface,
                            selectedContainerColor = theme.textColor,
                            selectedLabelColor = theme.selectedLabelColor
                        )
                    )
                }
            }
            // The listing type is stored as the literal string "sale" or "rent". Any other value
            // leaves both chips unselected until one is tapped.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(
                    selected = listingTypeState.value == "sale",
                    onClick = { listingTypeState.value = "sale" },
                    label = { Text("For Sale") },
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = colors.surfaceVariant,
                        labelColor = colors.onSurface,
                        selectedContainerColor = theme.textColor,
                        selectedLabelColor = theme.selectedLabelColor
                    )
                )
                FilterChip(
                    selected = listingTypeState.value == "rent",
                    onClick = { listingTypeState.value = "rent" },
                    label = { Text("For Rent") },
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = colors.surfaceVariant,
                        labelColor = colors.onSurface,
                        selectedContainerColor = theme.textColor,
                        selectedLabelColor = theme.selectedLabelColor
                    )
                )
            }
        }
    }
}

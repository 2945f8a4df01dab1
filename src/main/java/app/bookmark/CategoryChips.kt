/*
 * Shows a full-width, horizontally scrolling row of category chips built from a fixed three-item
 * list, and highlights the chip whose id matches selectedCategory. The view, the dark-theme flag
 * and the color scheme are read here during composition. They pass as plain values through
 * LazyRowContent to ChipItemContent, which uses them for each chip's styling and haptics.
 */
package app.bookmark

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp

/**
 * Container color for the selected chip; ChipItemContent applies it at 0.85 alpha in both themes.
 */
val selectedChipColor = Color(0xFFE5C158)

/**
 * Text color for the selected chip, used whatever the theme.
 */
val selectedChipContentColor = Color(0xFF040D0A)

/**
 * Renders the horizontal row of category chips.
 */
@Composable
fun CategoryChipsRow(
    selectedCategory: String,
    onCategorySelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Read here because the LazyListScope builder from LazyRowContent is not composable and cannot
    // read composition locals itself.
    val view = LocalView.current
    val isDarkTheme = isSystemInDarkTheme()
    val colorScheme = MaterialTheme.colorScheme
    // With no keys, the list is built once and kept for as long as this call stays in composition.
    // Its ids are matched case-insensitively against selectedCategory.
    val list = remember { listOf(CategoryItem("all", "✨ For You"), CategoryItem("car", "\uD83D\uDE97 Car"), CategoryItem("house", "\uD83C\uDFE0 House")) }
    val chipsContent = LazyRowContent(list, selectedCategory, isDarkTheme, colorScheme, view, onCategorySelected)
    LazyRow(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, content = chipsContent, contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp))
}

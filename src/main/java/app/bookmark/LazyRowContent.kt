/*
 * Builds the LazyRow body: one item per list entry, keyed by its id, each drawn by the lambda from
 * ChipItemContent.
 */
package app.bookmark

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ColorScheme

/**
 * Builds the LazyRow content for the category chips.
 */
fun LazyRowContent(
    list: List<CategoryItem>,
    selectedCategory: String,
    isDarkTheme: Boolean,
    colorScheme: ColorScheme,
    view: View,
    onCategorySelected: (String) -> Unit
): (LazyListScope.() -> Unit) {
    return {
        val itemContent = ChipItemContent(list, selectedCategory, isDarkTheme, colorScheme, view, onCategorySelected)
        // Ids must be unique, because they serve as the item keys.
        items(list.size, key = { index -> list[index].id }, contentType = { null }, itemContent = itemContent)
    }
}

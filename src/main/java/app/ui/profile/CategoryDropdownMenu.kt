package app.ui.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

internal class CategoryDropdownMenu(
    private val viewModel: ProfileViewModel
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        // One menu item per entry in CategoryList.items, in iteration order. An empty list renders
        // no items at all.
        val iterator = CategoryList.countries.iterator()
        while (iterator.hasNext()) {
            val contact = iterator.next()
            DropdownMenuItem(
                text = {
                    FormattedContactText(contact).invoke(currentComposer, 0)
                },
                onClick = remember(viewModel, contact) {
                    // Keyed on both viewModel and contact, so each item keeps its own click action
                    // across recompositions.
                    { viewModel.country.value = contact }
                }
            )
        }
    }
}

package app.ui.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

internal class CountryDropdownMenu(
    private val viewModel: ProfileViewModel
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        // One menu item per entry in VerificationOptions.countries, in iteration order. An empty list renders
        // no items at all.
        val iterator = VerificationOptions.countries.iterator()
        while (iterator.hasNext()) {
            val country = iterator.next()
            DropdownMenuItem(
                text = {
                    FormattedContactText(country).invoke(currentComposer, 0)
                },
                onClick = remember(viewModel, country) {
                    // Keyed on both viewModel and country, so each item keeps its own click action
                    // across recompositions.
                    { viewModel.country.value = country }
                }
            )
        }
    }
}

/*
 * Field label that reads as a full legal name when accountType is exactly "personal", otherwise as
 * a registered business name.
 */
package app.ui.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class LegalNameLabel(
    private val viewModel: ProfileViewModel
) {
    @Composable
    operator fun invoke() {
        Text(
            if (viewModel.accountType.value == "personal") "Full Name (Legal) *"
            else "Registered Business Name *"
        )
    }
}

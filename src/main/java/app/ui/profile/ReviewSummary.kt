/*
 * Builds the read-only review of the profile form from the view model's values. The rows shown
 * depend on the account type and ID type. Rows with labels and values come first, then a divider,
 * then an "Attached Files:" heading. Last comes a row of file chips, each told only whether its
 * image URI is set.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/**
 * Every row reads the view model's current values while composing, so the summary reflects
 * whatever was entered in earlier steps.
 */
class ReviewSummary(val state: ProfileViewModel, val palette: AppTheme) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
            // The raw account type is shown upper-cased, for example "personal" becomes
            // "PERSONAL".
            ReviewRowDefault("Entity Type", state.accountType.value.uppercase())
            // Only the exact value "personal" gets the "Legal Name" label. Every other value,
            // including "business", is labelled "Business Name".
            ReviewRowDefault(label = if (state.accountType.value == "personal") "Legal Name" else "Business Name", value = state.legalName.value)
            // These three rows appear only for the exact value "business". Any other account type
            // shows none of them.
            if (state.accountType.value == "business") {
                ReviewRowDefault("Authorized Rep", state.representativeName.value)
                ReviewRowDefault("Representative Title", state.representativeTitle.value)
                ReviewRowDefault("TIN Number", state.taxId.value)
            }
            ReviewRowDefault("Contact Email", state.email.value)
            // The country code and phone are joined with one space, for example "+1" and "5551234"
            // give "+1 5551234".
            ReviewRowDefault("Phone Number", state.country.value.code + " " + state.phone.value)
            ReviewRowDefault("Location", state.cityName.value + ", " + state.countryName.value)
            // For example, ID type "Passport" with number "X123" reads "Passport (X123)".
            ReviewRowDefault("ID Document", state.idType.value + " (" + state.idNumber.value + ")")
            Spacer(Modifier.height(4.dp))
            HorizontalDivider(thickness = 1.dp, color = palette.divider)
            Spacer(Modifier.height(4.dp))
            Text("Attached Files:", color = palette.secondaryText, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(4.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                // The first chip's label depends on the ID type. For "Passport" it is "Photo
                // Page", and for anything else it is "Front Image". The second argument is true
                // once a front URI is set.
                ReviewFileChip(if (state.idType.value == "Passport") "Photo Page" else "Front Image", state.frontImageUri.value != null)
                // A passport lists only one file, while every other ID type also lists a "Back
                // Image" chip.
                if (state.idType.value != "Passport") {
                    ReviewFileChip("Back Image", state.backImageUri.value != null)
                }
            }
        }
    }
}

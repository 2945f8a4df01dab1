package app.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTheme

class ReviewSummary(val state: ProfileViewModel, val palette: AppTheme) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = l0.b_2.A) {
            // uppercase() does not depend on the device locale, so "personal" always shows as
            // "PERSONAL".
            ReviewRowNoFlags("Entity Type", state.entityType.uppercase(), composer)
            // Only the exact value "personal" gets the legal-name label; every other value,
            // including unexpected ones, is labelled as a business name.
            ReviewRowNoFlags(label = if (state.entityType == "personal") "Legal Name" else "Business Name", value = state.businessOrLegalName.value, composer = composer)
            // These rows need the exact value "business", so a value that is neither type shows
            // neither the legal label nor these rows.
            if (state.entityType == "business") {
                ReviewRowNoFlags("Authorized Rep", state.authorizedRep.value, composer)
                ReviewRowNoFlags("Representative Title", state.representativeTitle.value, composer)
                ReviewRowNoFlags("TIN Number", state.tinNumber.value, composer)
            }
            ReviewRowNoFlags("Contact Email", state.contactEmail.value, composer)
            ReviewRowNoFlags("Phone Number", state.phoneCountry.value.code + " " + state.phoneNumber.value, composer)
            // Plain concatenation, so an empty city and region still render as ", ".
            ReviewRowNoFlags("Location", state.city.value + ", " + state.region.value, composer)
            ReviewRowNoFlags("ID Document", state.idDocumentType + " (" + state.idDocumentNumber.value + ")", composer)
            Spacer(c_2.g(Modifier, 4f))
            HorizontalDivider(thickness = 1.dp, color = palette.divider)
            Spacer(c_2.g(Modifier, 4f))
            Text("Attached Files:", color = palette.secondaryText, fontSize = 11.sp, fontWeight = Y0.l.f)
            Spacer(c_2.g(Modifier, 4f))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = l0.b_2.x) {
                // A passport has a single image, so its front chip is relabelled and the back chip
                // is dropped; each flag only reflects whether a URI is set.
                ReviewFileChipNoFlags(if (state.idDocumentType == "Passport") "Photo Page" else "Front Image", state.frontImageUri != null, composer)
                if (state.idDocumentType != "Passport") {
                    ReviewFileChipNoFlags("Back Image", state.backImageUri != null, composer)
                }
            }
        }
    }
}

/*
 * Shows a label in a row and, when highlighted is true, follows it with a bold asterisk in the
 * brand's primary color.
 */
package app.listing

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import app.chat.ui.AppTheme

@Composable
internal fun ListingTitle(label: String, highlighted: Boolean, brand: AppTheme) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = label)
        if (highlighted) {
            // The leading space in the marker separates it from the label.
            Text(text = " *", color = brand.primary, fontWeight = FontWeight.Bold)
        }
    }
}

/*
 * Shows the selected country as a compact row: its flag, its code in the theme's label color, then
 * a drop-down arrow, spaced 4dp apart and centered vertically. Both texts read viewModel.country
 * on each recomposition, so setting that value, as the country menu's items do, redraws the row.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

internal class InfoRow(
    private val viewModel: ProfileViewModel,
    private val formStyle: AppTheme
) {
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(viewModel.country.value.flag, fontSize = 16.sp)
            Text(
                viewModel.country.value.code,
                color = formStyle.labelColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
            // The content description is null, so accessibility services skip the arrow.
            Icon(
                Icons.Filled.ArrowDropDown,
                null,
                tint = formStyle.iconColor
            )
        }
    }
}

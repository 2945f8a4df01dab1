/*
 * Renders one payment method as four stacked lines inside a padded column: its name, its account
 * number, its ussdCode and its app package. Colours come from the Material colour scheme, except
 * the account number, which uses the AppTheme palette's primary colour.
 */
package app.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

internal class PaymentMethodCardContent(
    private val method: PaymentMethod,
    private val colors: ColorScheme,
    private val palette: AppTheme,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(card: ColumnScope): Unit {
        Column(
            modifier = Modifier.padding(12.dp)
        ) {
            Text(
                method.name,
                color = colors.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(2.dp))
            // The account number gets the largest font and the palette's primary colour, which
            // makes it the line that stands out on the card.
            Text(
                method.accountNumber,
                color = palette.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(4.dp))
            // A null ussdCode becomes an empty string, so this Text and the spacers around it are
            // still laid out rather than skipped.
            Text(
                method.ussdCode.orEmpty(),
                color = colors.onSurfaceVariant,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(2.dp))
            // appPackage is capped at two lines, and anything longer is cut off by the default
            // overflow.
            Text(
                method.appPackage,
                color = colors.onSurfaceVariant,
                fontSize = 10.sp,
                maxLines = 2
            )
        }
    }
}

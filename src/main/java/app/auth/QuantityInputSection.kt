/*
 * Draws the custom-quantity field for buying credits: a numeric text field, followed by either an
 * error message or the formatted total. The field shows the caller's string value and forwards
 * only accepted edits to onValueChange. Both quantity and total arrive already computed, and the
 * 500-credit minimum is applied to quantity alone.
 */
package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

internal class QuantityInputSection(
    private val colors: ColorScheme,
    private val quantity: Int,
    private val palette: AppTheme,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val total: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(Modifier.padding(14.dp)) {
            Text(
                "Enter Custom Quantity (Min 500 credits)",
                color = colors.onSurface,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(8.dp))

            // The error state depends only on quantity being below 500, the number typed in value.
            val error = quantity < 500
            // The field never changes value itself; it only shows the caller's string. An edit
            // therefore appears only after the caller stores it and recomposes this section with
            // the new value.
            OutlinedTextField(
                value = value,
                onValueChange = { input ->
                    // Accept only digit strings of at most six characters.
                    if (input.all(Char::isDigit) && input.length <= 6) {
                        // The empty string passes the check, since all() is true when there are no
                        // characters, so the field can be cleared. Inputs such as "12a" or
                        // "1234567" are dropped, which caps the entry at 999999.
                        onValueChange(input)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Quantity") },
                trailingIcon = { Text("credits", color = colors.onSurfaceVariant) },
                isError = error,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = palette.primary,
                    unfocusedBorderColor = colors.outlineVariant
                )
            )

            // This repeats the error test. A quantity of 499 gives a red field plus the message
            // after a 4dp gap, while 500 or more shows the right-aligned total after an 8dp gap.
            if (quantity < 500) {
                Spacer(Modifier.height(4.dp))
                Text("Custom amount must be 500 credits or above", color = colors.error, fontSize = 11.sp)
            } else {
                Spacer(Modifier.height(8.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // The total is the typed quantity times the price per credit.
                    Text(
                        "Total: ${formatAmount(total)} ETB",
                        color = palette.primary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}

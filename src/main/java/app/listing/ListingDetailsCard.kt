/*
 * Draws the main listing inputs (title, multi-line description, price and location), each bound to
 * a MutableState that the caller owns. Title, description and location go through
 * textFieldWithSlot. Price uses its own OutlinedTextField so it can show a comma-grouped number
 * and an error state when blank. The Next action on each field asks the FocusManager to move focus
 * down.
 */
package app.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds only references. Every edit is written straight back into the passed-in states, so the
 * caller reads the current values from those same holders.
 */
class ListingDetailsCard(
    private val theme: AppTheme,
    private val focusManager: FocusManager,
    private val titleState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val colors: ColorScheme,
    private val priceState: MutableState<String>,
    private val locationState: MutableState<String>
) {
    /**
     * A member extension on ColumnScope, so callers need a Column content lambda and this card in
     * scope.
     */
    @Composable
    fun ColumnScope.ListingDetailsContent() {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = "Main Listing Details",
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = theme.textColor
            )
            textFieldWithSlot(
                value = titleState.value,
                onValueChange = { titleState.value = it },
                label = "Title",
                placeholder = "e.g. Modern Penthouse with Views",
                style = ButtonStyles.titleIcon as @Composable () -> Unit,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
            )
            textFieldWithSlot(
                value = descriptionState.value,
                onValueChange = { descriptionState.value = it },
                label = "Description",
                placeholder = "Highlight key features, terms...",
                style = ButtonStyles.editIcon as @Composable () -> Unit,
                multiline = true,
                minLines = 3,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
            )
            // Price and location share one row, and weight 1f on each splits the width evenly.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Column(modifier = Modifier.weight(1f)) {
                    // Shows the price with thousands separators; input that is not a whole number stays as typed.
                    val formattedPrice = remember(priceState.value) {
                        // Commas are removed before parsing because the field shows formatted text
                        // and each edit sends that text back with its separators. For example,
                        // "1,234" with a 5 typed after it arrives as "1,2345", parses as 12345 and
                        // shows as "12,345".
                        val raw = priceState.value.replace(",", "").trim()
                        if (raw.isEmpty()) {
                            ""
                        } else {
                            // toLongOrNull gives null for decimals, letters, or more digits than a
                            // Long can hold, so "12.5" or a 20-digit entry is shown as typed. A
                            // leading minus still parses, so "-500" stays "-500".
                            val parsed = raw.toLongOrNull()
                            if (parsed == null) {
                                raw
                            } else {
                                // Locale.US makes the grouping separator a comma, which is what
                                // the replace above strips off again. For example, 1234567 becomes
                                // "1,234,567".
                                NumberFormat.getNumberInstance(Locale.US).format(parsed)
                            }
                        }
                    }
                    // Whitespace-only input counts as empty. The check reads the stored state, not
                    // formattedPrice.
                    val priceRequired = priceState.value.trim().isEmpty()
                    // The field shows formattedPrice but stores the edited text, commas included,
                    // so priceState can hold separators until it is reformatted.
                    // KeyboardType.Number only requests a numeric keyboard.
                    OutlinedTextField(
                        value = formattedPrice,
                        onValueChange = { priceState.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = ButtonStyles.priceLabel as @Composable () -> Unit,
                        placeholder = ButtonStyles.pricePlaceholder as @Composable () -> Unit,
                        leadingIcon = { Text("ETB", color = theme.textColor) },
                        isError = priceRequired,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                        singleLine = true,
                        shape = RoundedCornerShape(14.dp),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = colors.onSurface,
                            unfocusedTextColor = colors.onSurface,
                            focusedContainerColor = colors.surfaceVariant.copy(alpha = 0.35f),
                            unfocusedContainerColor = colors.surfaceContainerHigh,
                            cursorColor = theme.textColor,
                            focusedBorderColor = theme.textColor,
                            unfocusedBorderColor = colors.outlineVariant,
                            errorBorderColor = Color(0xFFEF4444),
                            focusedLabelColor = theme.textColor,
                            unfocusedLabelColor = colors.onSurfaceVariant,
                            errorLabelColor = Color(0xFFEF4444)
                        )
                    )
                    // Uses the same blank test as isError, so the red border and the "Required"
                    // note appear and disappear together.
                    if (priceState.value.trim().isEmpty()) {
                        Text(
                            "Required",
                            color = Color(0xFFEF4444),
                            fontSize = 11.sp,
                            modifier = Modifier.padding(start = 8.dp, top = 2.dp)
                        )
                    }
                }
                // Location is written into locationState as typed. Unlike price, it gets no
                // trimming, formatting or required check here.
                textFieldWithSlot(
                    value = locationState.value,
                    onValueChange = { locationState.value = it },
                    label = "Location",
                    placeholder = "Bole, Addis Ababa",
                    style = ButtonStyles.locationIcon as @Composable () -> Unit,
                    modifier = Modifier.weight(1f),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) })
                )
            }
        }
    }
}

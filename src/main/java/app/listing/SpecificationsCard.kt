package app.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/**
 * Shows one text input per field of the category, keyed by field key in fieldValues. Edits write
 * straight into that map, so the map holds all values typed so far.
 */
class SpecificationsCard(
    private val category: CategoryConfig,
    private val theme: AppTheme,
    private val fieldValues: SnapshotStateMap<String, String>,
    private val focusManager: FocusManager
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("${category.displayName} Specifications", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = theme.primary)
            // Two fields per row; a lone field in the last row is balanced with a spacer
            category.fields.chunked(2).forEach { rowFields ->
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    rowFields.forEach { field ->
                        textFieldWithSlot(value = fieldValues[field.key] ?: "", onValueChange = { fieldValues[field.key] = it }, label = field.label, placeholder = field.placeholder, modifier = Modifier.weight(1f), keyboardOptions = KeyboardOptions(keyboardType = field.keyboardType, imeAction = ImeAction.Next), keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }))
                    }
                    // Weight 1f matches each field's weight, so a lone field keeps half the row's
                    // width.
                    if (rowFields.size == 1) Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

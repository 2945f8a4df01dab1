/*
 * Lays out a titled card section with a single phone-number field, which reads from contactState
 * and writes back to it on every keystroke. The Done key only drops focus and submits nothing.
 */
package app.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/**
 * Collects one phone or WhatsApp number into contactState. The text is stored as typed, with no
 * formatting or checking here. The brand theme is used only for its primary colour.
 */
class SellerContactCard(
    private val brand: AppTheme,
    private val focusManager: FocusManager,
    private val contactState: MutableState<String>
) {
    /**
     * An extension on ColumnScope, so it can only be called from within a Column's content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // The 14 dp padding and 10 dp spacing match the layout of the specifications card.
        Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("Seller Contact", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = brand.primary)
            // The placeholder is a hint and not a default value. KeyboardType.Phone only chooses
            // the keyboard layout, so any typed characters still reach contactState unchanged.
            textFieldWithSlot(value = contactState.value, onValueChange = { contactState.value = it }, label = "Phone / WhatsApp", placeholder = "+251 91 123 4567", leadingIcon = { Icon(Icons.Filled.Phone, contentDescription = null) }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done), keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }))
        }
    }
}

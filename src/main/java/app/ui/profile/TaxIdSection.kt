/*
 * Shows a headed, single-line tax ID field bound to viewModel.taxId, with a 16 dp gap above the
 * heading. The heading colour and the focused border colour come from the AppTheme passed in.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

@Composable
fun TaxIdSection(colors: AppTheme, viewModel: ProfileViewModel) {
    Column {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Tax Identification",
            color = colors.textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(modifier = Modifier.height(6.dp))
        // The field shows only what viewModel.taxId holds, so typed text appears only because
        // onValueChange writes it back there. Without that write, keystrokes would be dropped.
        // Only the focused border takes the theme's primaryColor; every other field colour keeps
        // its default.
        OutlinedTextField(
            value = viewModel.taxId.value,
            onValueChange = { viewModel.taxId.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Tax ID") },
            supportingText = { Text("Enter your tax identification number") },
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = colors.primaryColor),
        )
    }
}

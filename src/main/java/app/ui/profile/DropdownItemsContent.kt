package app.ui.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * One item per VerificationOptions.idTypes entry, in list order; a click makes the entry the idType.
 */
@Composable
fun ColumnScope.DropdownItemsContent(viewModel: ProfileViewModel) {
    VerificationOptions.idTypes.forEach { item ->
        DropdownMenuItem(text = { Text(item) }, onClick = { viewModel.idType.value = item })
    }
}

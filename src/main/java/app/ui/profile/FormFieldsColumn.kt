/*
 * Renders two stacked single-line outlined text fields for the representative's name and title,
 * each below a 10dp spacer, with 12dp rounded corners and the theme's primaryColor as the focused
 * border. Each field shows the value read from viewModel on every recomposition and sends edits to
 * a FieldUpdater remembered per viewModel. Because each field is controlled, typed text appears
 * only once its updater has changed the matching view model state.
 */
package app.ui.profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

internal class FormFieldsColumn(
    private val viewModel: ProfileViewModel,
    private val formStyle: AppTheme
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        Column {
            Spacer(Modifier.height(10.dp))
            val nameValue = viewModel.representativeName.value
            val nameShape = RoundedCornerShape(12.dp)
            // Keyed on viewModel only, so recompositions reuse one FieldUpdater and a new one is
            // built only when a different view model is passed. The argument 9 is all that sets it
            // apart from the title's updater.
            val onNameChange = remember(viewModel) {
                FieldUpdater(9, viewModel)
            }
            OutlinedTextField(
                nameValue,
                onNameChange,
                Modifier.fillMaxWidth(),
                label = { AuthorizedRepNameLabel.INSTANCE.invoke(currentComposer, 0) },
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = formStyle.primaryColor
                ),
                shape = nameShape
            )
            Spacer(Modifier.height(10.dp))
            // Same shape, border color and spacing as the representative name field, but bound to
            // representativeTitle with its own remembered updater.
            val titleValue = viewModel.representativeTitle.value
            val titleShape = RoundedCornerShape(12.dp)
            val onTitleChange = remember(viewModel) {
                FieldUpdater(10, viewModel)
            }
            OutlinedTextField(
                titleValue,
                onTitleChange,
                Modifier.fillMaxWidth(),
                label = { RepRoleLabel.INSTANCE.invoke(currentComposer, 0) },
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = formStyle.primaryColor
                ),
                shape = titleShape
            )
        }
    }
}

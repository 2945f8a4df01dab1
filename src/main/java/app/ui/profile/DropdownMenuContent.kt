/*
 * Fills a dropdown menu's column with three items: Logout, Delete Account and About. Each item
 * closes the menu by writing false to menuExpanded, which the caller owns. Logout and About hand
 * their work to the view model through ProfileViewModelAction with a numeric code, while Delete
 * Account only raises deleteRequested for the caller to act on.
 */
package app.ui.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.currentComposer
import app.theme.AppTheme

/**
 * Both MutableState parameters are written here, not just read, so the caller must pass states
 * that it also observes.
 */
@Composable
fun ColumnScope.DropdownMenuContent(viewModel: ProfileViewModel, colors: AppTheme, menuExpanded: MutableState<Boolean>, deleteRequested: MutableState<Boolean>) {
    // Logout runs the view-model action before closing the menu, while About runs the same two
    // steps in the opposite order.
    DropdownMenuItem(
        text = { Text("Logout", color = colors.errorColor) },
        onClick = {
            ProfileViewModelAction(viewModel, 0).invoke()
            menuExpanded.value = false
        },
        leadingIcon = { Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null, tint = colors.errorColor) }
    )
    // This item deletes nothing itself. It closes the menu and raises deleteRequested, leaving the
    // action to whatever observes that flag.
    DropdownMenuItem(
        text = { Text("Delete Account", color = Color.Red) },
        onClick = {
            menuExpanded.value = false
            deleteRequested.value = true
        },
        leadingIcon = { Icon(Icons.Filled.Delete, contentDescription = null, tint = Color.Red) }
    )
    // About opens the about dialog.
    DropdownMenuItem(
        text = { AboutLabel.INSTANCE.invoke(currentComposer, 0) },
        onClick = {
            menuExpanded.value = false
            ProfileViewModelAction(viewModel, 7).invoke()
        },
        leadingIcon = { IconComposable.INSTANCE.invoke(currentComposer, 0) }
    )
}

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
import app.theme.AppTheme as TabState

@Composable
fun ColumnScope.DropdownMenuContent(viewModel: ProfileViewModel, tabState: TabState, menuItems: MutableState<Boolean>, profileState: MutableState<Boolean>) {
    // Logout asks the view model to log out and then closes the menu.
    DropdownMenuItem(
        text = { Text("Logout", color = tabState.errorColor) },
        onClick = {
            ProfileViewModelAction(viewModel, 0).invoke()
            menuItems.value = false
        },
        leadingIcon = { Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null, tint = tabState.errorColor) }
    )
    // This item deletes nothing itself. It closes the menu and raises profileState, leaving the
    // action to whatever observes that flag.
    DropdownMenuItem(
        text = { Text("Delete Account", color = Color.Red) },
        onClick = {
            menuItems.value = false
            profileState.value = true
        },
        leadingIcon = { Icon(Icons.Filled.Delete, contentDescription = null, tint = Color.Red) }
    )
    // About opens the about dialog.
    DropdownMenuItem(
        text = { AboutLabel.INSTANCE.invoke(currentComposer, 0) },
        onClick = {
            menuItems.value = false
            ProfileViewModelAction(viewModel, 7).invoke()
        },
        leadingIcon = { IconComposable.INSTANCE.invoke(currentComposer, 0) }
    )
}

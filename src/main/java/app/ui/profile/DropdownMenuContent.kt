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
import ui.TabState

@Composable
fun ColumnScope.DropdownMenuContent(viewModel: ProfileViewModel, tabState: TabState, menuItems: MutableState<Boolean>, profileState: MutableState<Boolean>) {
    // Logout asks the view model to log out and then closes the menu.
    DropdownMenuItem(
        text = { Text("Logout", color = tabState.color) },
        onClick = {
            viewModel.logout()
            menuItems.value = false
        },
        leadingIcon = { Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null, tint = tabState.color) }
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
}

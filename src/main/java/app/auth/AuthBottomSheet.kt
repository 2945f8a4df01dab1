/*
 * Shows a modal sheet whose button clears any old error and launches the view model's sign-in
 * intent through an activity-result launcher. The returned Intent goes to handleSignInResult
 * inside a coroutine, and success is then judged from the view model's state. The sheet collects
 * that state, so an error set by the view model redraws the sheet with the message under the
 * button.
 */
package app.auth

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.talvatroBrand
import kotlinx.coroutines.launch

/**
 * Sign-in sheet: starts the Google Sign-In intent and hands its result to handleSignInResult.
 * A successful sign-in calls onAuthSuccess; an error shows here until the next try or dismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthBottomSheet(onDismiss: () -> Unit, onAuthSuccess: () -> Unit, viewModel: AuthViewModel) {
    val brand = talvatroBrand()
    val state by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    // The launcher is registered during composition and only fired from the button's click, as the
    // activity-result API requires.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        scope.launch {
            viewModel.handleSignInResult(result.data)
            // Reads state.value directly, because the collected `state` still holds the value from
            // the last recomposition and would miss an error set just now.
            if (viewModel.state.value.error == null) onAuthSuccess()
        }
    }
    // Dismissing clears the error first, so reopening the sheet starts without the old message.
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.clearError()
            onDismiss()
        },
        containerColor = brand.surface
    ) {
        Column(
            Modifier.fillMaxWidth().navigationBarsPadding().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Sign in to continue", color = brand.textPrimary)
            Spacer(Modifier.height(16.dp))
            Button(onClick = {
                viewModel.clearError()
                launcher.launch(viewModel.signInIntent)
            }) { Text("Continue with Google") }
            state.error?.let {
                Spacer(Modifier.height(12.dp))
                Text(it, color = brand.error)
            }
        }
    }
}

package app.ui.profile

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.feed2.FeedViewModel
import app.theme.AppTheme

@Composable
fun ColumnScope.ProVerificationSheetContent(
    appTheme: AppTheme,
    viewModel: ProfileViewModel,
    feedViewModel: FeedViewModel,
    context: Context,
) {
    // The feed view model is bound into the submit callback, so the wizard sheet works with
    // plain no-argument lambdas.
    val onSubmit: () -> Unit = { feedViewModel.viewModelScope.launch { SubmitVerificationAction(viewModel, feedViewModel) { viewModel.isVerificationSheetShown.value = false }() } }
    val onDismiss = { viewModel.isVerificationSheetShown.value = false }

    ProVerificationWizardSheet(
        appTheme,
        viewModel,
        onSubmit,
        onDismiss
    )
}

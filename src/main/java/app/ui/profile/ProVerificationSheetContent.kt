package app.ui.profile

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import data.ProfileRepository
import theme.AppTheme

@Composable
fun ColumnScope.ProVerificationSheetContent(
    appTheme: AppTheme,
    viewModel: ProfileViewModel,
    repository: ProfileRepository,
    context: Context,
) {
    // Repository and context are bound into the submit callback, so the wizard sheet works with
    // plain no-argument lambdas.
    val onSubmit = { viewModel.submitProVerification(repository, context) }
    val onDismiss = { viewModel.dismissProVerification() }

    ProVerificationWizardSheet(
        appTheme,
        viewModel,
        onSubmit,
        onDismiss
    )
}

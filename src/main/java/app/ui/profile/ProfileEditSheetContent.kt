package app.ui.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.talvatro.app.data.UserProfile
import app.feed2.FeedViewModel as ProfileRepository

@Composable
fun ColumnScope.ProfileEditSheetContent(
    profile: UserProfile,
    viewModel: ProfileViewModel,
    repository: ProfileRepository,
) {
    // Remembering the handler per viewModel and repository gives ProfileEditSheet the same
    // callback instance across recompositions.
    val onSave = remember(viewModel, feedViewModel) { ProfileSaveHandler(viewModel, feedViewModel) }
    val onDismiss = { viewModel.setEditSheetShown(false) }
    
    ProfileEditSheet(
        profile,
        onSave,
        onDismiss
    )
}

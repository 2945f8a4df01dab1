package app.ui.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.talvatro.app.data.UserProfile
import app.feed2.FeedViewModel

@Composable
fun ColumnScope.ProfileEditSheetContent(
    profile: UserProfile,
    viewModel: ProfileViewModel,
    feedViewModel: FeedViewModel,
) {
    // Remembering the handler per viewModel and feedViewModel gives ProfileEditSheet the same
    // callback instance across recompositions.
    val onSave = remember(viewModel, feedViewModel) { ProfileSaveHandler(viewModel, feedViewModel) }
    val onDismiss = { viewModel.setEditSheetShown(false) }
    
    ProfileEditSheet(
        profile,
        onSave,
        onDismiss
    )
}

/*
 * Acts as a five-string callback by implementing Function5. Each call launches a coroutine in the
 * profile view model's scope, which runs updateProfile and then hides the edit sheet.
 */
package app.ui.profile

import androidx.lifecycle.viewModelScope
import app.feed2.FeedViewModel
import kotlinx.coroutines.launch

class ProfileSaveHandler(
    private val viewModel: ProfileViewModel,
    private val feedViewModel: FeedViewModel
) : Function5<String, String, String, String, String, Unit> {
    
    override operator fun invoke(
        name: String, 
        username: String, 
        phone: String, 
        location: String, 
        bio: String
    ) {
        viewModel.viewModelScope.launch {
            // bio is passed second here, before username, which is not invoke's order. Keep this
            // matched to updateProfile's parameters.
            feedViewModel.updateProfile(
                name,
                bio,
                username,
                phone,
                location
            )
            // This runs only after updateProfile returns, so a throw leaves the sheet open.
            viewModel.setEditSheetShown(false)
        }
    }
}

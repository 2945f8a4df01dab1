/*
 * Compares the current auth uid with the last remembered uid, and only a switch between two known
 * users wipes the view model's per-user state and refetches. It then updates the remembered uid
 * and may refresh the following feed.
 */
package app.feed2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth.AuthState

// Clears the per-user feed state when the signed-in user changes, then refreshes.
internal class UserSwitchResetEffect(
    private val viewModel: FeedViewModel,
    private val keepState: Boolean,
    private val authState: State<AuthState>,
    private val lastUid: MutableState<String?>,
) {
    suspend fun run() {
        val newUid = authState.value.uid
        val previousUid = lastUid.value

        // Both uids must be non-null and differ. For example, "a" then "b" resets, while null then
        // "b" (a first sign-in) and "a" then null (a sign-out) do not.
        if (previousUid != null && newUid != null && lastUid.value != newUid) {
            viewModel.currentUserProfile.value = null
            viewModel.sellerListings.value = emptyList()
            viewModel.listingIds.value = emptyList()
            viewModel.errorMessage.value = null
            viewModel.pendingSellerIds.value = emptyList()
            viewModel.isRefreshing.value = false
            // The running profile and seller jobs are cancelled so they cannot write the old
            // user's data after the reset.
            viewModel.profileJob?.cancel()
            viewModel.selectedListingId.value = null
            viewModel.currentListingId.value = null
            viewModel.selectedSellerProfile.value = null
            viewModel.selectedListing.value = null
            viewModel.profiles.value = emptyMap()
            viewModel.blockedIds.value = emptyList()
            viewModel.sellerJob?.cancel()
            viewModel.refreshListings()
            viewModel.refreshFollowingFeed()
        }

        // A sign-out (null uid) keeps the last user, so a different user signing in next resets.
        if (newUid != null) lastUid.value = newUid

        // This step runs on any call with a signed-in, known user unless keepState is set, whether
        // or not a reset happened above.
        if (authState.value.isAuthenticated && newUid != null && !keepState) {
            viewModel.refreshFollowingFeed()
        }
    }
}

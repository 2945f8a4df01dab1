package app.ui.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.feed2.FeedViewModel

suspend fun ProfileSaveCoroutine(
    snackbarHostState: SnackbarHostState,
    feedViewModel: FeedViewModel,
    pendingValue: State<String?>,
) {
    // Show the pending message in a snackbar, then clear it
    if (pendingValue.value != null) {
        // showSnackbar suspends until the snackbar is dismissed or times out. The message is
        // cleared only after that, and not at all if this is cancelled.
        snackbarHostState.showSnackbar(pendingValue.value!!)
        feedViewModel.snackbarMessage.value = null
    }
}

package app.feed2

import android.util.Log

suspend fun FeedViewModel.syncLikeJob(id: String) {
    try {
        // Failures are logged and put in selectedSellerProfile, never rethrown.
        repository.likeListing(id)
    } catch (e: Exception) {
        Log.e("FeedViewModel", "Failed to sync like for $id", e)
        selectedSellerProfile.value = e.localizedMessage
    }
}

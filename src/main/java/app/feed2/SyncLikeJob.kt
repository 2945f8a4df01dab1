package app.feed2

import android.util.Log

suspend fun FeedViewModel.syncLikeJob(id: String) {
    try {
        // Failures are logged and put in errorMessage, never rethrown.
        repository.likeListing(id)
    } catch (e: Exception) {
        Log.e("FeedViewModel", "Failed to sync like for $id", e)
        errorMessage.value = e.localizedMessage
    }
}

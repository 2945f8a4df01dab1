/*
 * Shows a user profile in two steps within one coroutine: first a cached copy when a different
 * profile is displayed, then the full load, which replaces the state whenever it succeeds.
 */
package app.feed2

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun FeedViewModel.loadViewedProfile(scope: CoroutineScope, userId: String) {
    scope.launch {
        // The cached copy is only shown when another profile is currently on screen
        if (viewedProfileState.value?.uid != userId) {
            try {
                val cached = repository.loadUserProfileOrNull(userId)
                if (cached != null) {
                    viewedProfileState.value = cached
                }
            } catch (e: Exception) {
                Log.e("FeedViewModel", "Cache viewed-profile read failed for $userId", e)
            }
        }
        // Failures here are only logged, so the cached or previous profile stays in
        // viewedProfileState.
        try {
            val profile = repository.loadUserProfile(userId)
            viewedProfileState.value = profile
        } catch (e: Exception) {
            Log.e("FeedViewModel", "Failed to load viewed profile for $userId", e)
        }
    }
}

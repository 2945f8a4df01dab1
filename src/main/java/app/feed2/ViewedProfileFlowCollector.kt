/*
 * Collects the following-id flow for targetUserId into followedSellerIds for as long as the scope
 * lives, replacing the list on each emission.
 */
package app.feed2

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal fun FeedViewModel.startViewedProfileLoop(scope: CoroutineScope, targetUserId: String) {
    scope.launch {
        repository.observeFollowingIds(targetUserId)
            .catch { e ->
                Log.e("FeedViewModel", "Failed to observe following ids: ${e.localizedMessage}", e)
                // On a flow error the list is cleared and collection ends.
                followedSellerIds.value = emptyList()
            }
            .collect { ids ->
                followedSellerIds.value = ids.toList()
            }
    }
}

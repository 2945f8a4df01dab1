/*
 * Launches a coroutine that marks the listing sold and then refreshes the listings, so the refresh
 * runs only after the mark succeeds; an exception from either step becomes the error message.
 */
package app.feed2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun FeedViewModel.markAsSold(scope: CoroutineScope, listingId: String) {
    scope.launch {
        try {
            repository.markListingAsSold(listingId)
            refreshListings()
        } catch (e: Exception) {
            errorMessage.value = "Failed to mark as sold: ${e.localizedMessage}"
        }
    }
}

/*
 * Posts a new listing for the signed-in user from form values and, on success, puts it at the top
 * of the feed, records a notification sent from and to that user, and switches to the first tab.
 * Progress and failure go through the view model's isBusy and errorMessage state, and any
 * exception from the repository becomes the error message instead of propagating.
 */
package app.feed2

import com.talvatro.app.data.Notification
import kotlinx.coroutines.flow.update

class ListingSubmitter(
    private val viewModel: FeedViewModel,
    private val imageUri: String?,
    private val postalCode: String,
    private val title: String,
    private val price: String,
    private val condition: String,
    private val brand: String,
    private val size: String,
    private val color: String,
    private val attributes: Map<String, String>,
    private val categoryId: String,
) {
    suspend operator fun invoke() {
        // isBusy is set while the listing is posted; finally always clears it, even on failure.
        viewModel.isBusy.value = true
        viewModel.errorMessage.value = null
        try {
            val uid = (viewModel.repository.getCurrentUserId()
                ?: throw Exception("User not logged in"))
            // The four form fields are added after the caller's attributes map, so they win on a
            // duplicate key; for example, a "brand" entry in attributes is replaced by brand.
            val listing = viewModel.repository.createListing(
                location = postalCode,
                thumbnailUrl = imageUri ?: "https://via.placeholder.com/720x1280",
                title = title,
                price = price,
                attributes = attributes + mapOf("condition" to condition, "brand" to brand, "size" to size, "color" to color),
                category = categoryId,
                videoUrl = "",
                description = "",
                listingType = "",
                sellerPhone = "",
            )
            // A null listing is not treated as an error: nothing is added, isBusy still clears and
            // errorMessage stays null.
            if (listing != null) {
                viewModel.listings.update { listOf(listing) + it }
                viewModel.repository.addNotification(
                    Notification(
                        id = java.util.UUID.randomUUID().toString(),
                        type = "SYSTEM".lowercase(),
                        toUser = uid,
                        fromUser = uid,
                        message = "You posted a new listing: $title",
                    )
                )
                viewModel.selectedTab.value = 0
            }
        } catch (e: Exception) {
            viewModel.errorMessage.value = e.localizedMessage ?: "Save failed"
        } finally {
            viewModel.isBusy.value = false
        }
    }
}

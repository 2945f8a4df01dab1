package app.feed2

import com.talvatro.app.data.Listing

/**
 * action 0: open a seller and close the selected listing,
 * action 1: select a listing,
 * otherwise: open a seller.
 */
class FeedSelectionCallback(
    val screenState: ScreenState,
    val action: Int,
    val viewModel: FeedViewModel?,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // The cast throws unless the value matches the type this action expects.
                val sellerId = value as String
                screenState.selectedSellerId.value = sellerId
                // Clears the open listing so the seller view takes its place.
                screenState.selectedListing.value = null
            }
            1 -> {
                // The feed hands over the listing's id; the listing is found among the loaded ones.
                val listing = value as? Listing ?: viewModel?.listings?.value?.firstOrNull { it.id == value }
                screenState.selectedListing.value = listing
            }
            else -> {
                val sellerId = value as String
                screenState.selectedSellerId.value = sellerId
            }
        }
    }
}

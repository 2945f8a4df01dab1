/*
 * Wraps FeedViewModel.selectListing as a (String) -> Unit, so it can go wherever a listing-id
 * callback is expected.
 */
package app.feed2

internal class SelectListingCallback(
    private val viewModel: FeedViewModel,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(listingId: String) {
        // Every kind routes the string to selectListing.
        when (kind) {
            0 -> viewModel.selectListing(listingId)
            1 -> viewModel.selectListing(listingId)
            else -> viewModel.selectListing(listingId)
        }
    }
}

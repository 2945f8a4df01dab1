package app.feed2

internal class TextCallback(
    private val viewModel: FeedViewModel,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(s: String) {
        // Every kind routes the string to selectListing.
        when (kind) {
            0 -> viewModel.selectListing(s)
            1 -> viewModel.selectListing(s)
            else -> viewModel.selectListing(s)
        }
    }
}

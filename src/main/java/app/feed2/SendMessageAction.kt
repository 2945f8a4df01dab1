package app.feed2

class SendMessageAction(
    private val viewModel: FeedViewModel,
    private val conversationId: String,
    private val messageText: String
) {
    /**
     * Trimmed text is sent; failures go to errorMessage, possibly as null, not to the
     * caller.
     */
    suspend operator fun invoke() {
        try {
            viewModel.repository.addListingComment(conversationId, messageText.trim())
        } catch (e: Exception) {
            viewModel.errorMessage.tryEmit(e.localizedMessage)
        }
    }
}

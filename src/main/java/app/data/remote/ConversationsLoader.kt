package app.data.remote

class ConversationsLoader(
    private val repository: FirestoreRepository,
    private val userId: String
) {
    suspend operator fun invoke(target: Y6.s_2) {
        // This fetches all conversations ordered by lastMessageAt, and ChatListMapper filters them
        // by userId.
        repository.getFirestore().a("conversations")
            .d(2, "lastMessageAt")
            .a(ChatListMapper(target, userId, 0))
            .let { QueryListener(it, 1) }
            .let { c4.d_2.g(target, it) }
    }
}

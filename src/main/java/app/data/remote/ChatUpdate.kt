package app.data.remote

class ChatUpdate(
    private val convRef: k5.g_2,
    private val senderId: String,
    private val text: String,
    private val database: FirestoreRepository,
    private val conversationId: String,
    private val data: Map<String, Any?>) : k5.G_2 {
    override fun b(transaction: n3.c_2): Any? {
        val snapshot = transaction.j(convRef)
        // Missing unread counters read as zero.
        val buyerUnread = snapshot.g("buyerUnreadCount")?.toInt() ?: 0
        val sellerUnread = snapshot.g("sellerUnreadCount")?.toInt() ?: 0
        val buyerId = snapshot.h("buyerId")
        val newBuyerUnread = if (senderId == buyerId) buyerUnread + 1 else buyerUnread
        // Each counter moves only when the sender matches that role's id. A sender matching
        // neither leaves both unchanged.
        val newSellerUnread = if (senderId == snapshot.h("sellerId")) sellerUnread + 1 else sellerUnread
        val blank = arrayOf<Any>()
        transaction.s(convRef, "lastMessage", text, *blank)
        transaction.s(convRef, "lastMessageAt", k5.q_2.a)
        transaction.s(convRef, "buyerUnreadCount", newBuyerUnread)
        transaction.s(convRef, "sellerUnreadCount", newSellerUnread)
        val messageRef = database.getFirestore().a("conversations/$conversationId/messages").g()
        // The message write shares the transaction with the conversation update, so both commit
        // together or neither does.
        transaction.r(messageRef, data)
        return transaction
    }
}

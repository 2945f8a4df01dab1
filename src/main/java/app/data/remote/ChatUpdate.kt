/*
 * Records one chat message inside a Firestore transaction. It reads the conversation document,
 * raises the unread count for whoever receives the message, and sets the last-message text and a
 * server timestamp. It then writes the message payload to a new document under the conversation's
 * messages collection. The read has to come before every write, because Firestore transactions
 * reject reads after writes, so all writes commit together or none do.
 */
package app.data.remote

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Transaction

class ChatUpdate(
    private val convRef: DocumentReference,
    private val senderId: String,
    private val text: String,
    private val repository: FirestoreRepository,
    private val conversationId: String,
    private val data: Map<String, Any?>) : Transaction.Function<Any?> {
    override fun apply(transaction: Transaction): Any? {
        val snapshot = transaction.get(convRef)
        // Missing counters read as 0, so the first message in a conversation stores 1 for the
        // receiver.
        val buyerUnread = snapshot.getLong("buyerUnreadCount")?.toInt() ?: 0
        val sellerUnread = snapshot.getLong("sellerUnreadCount")?.toInt() ?: 0
        val buyerId = snapshot.getString("buyerId")
        // Example: the buyer sends while sellerUnreadCount is 2, so 3 is written and the buyer
        // count stays the same.
        val newSellerUnread = if (senderId == buyerId) sellerUnread + 1 else sellerUnread
        // Each counter is the receiver's: it moves only when the sender is the other role's id. A
        // sender matching neither leaves both unchanged.
        val newBuyerUnread = if (senderId == snapshot.getString("sellerId")) buyerUnread + 1 else buyerUnread
        transaction.update(convRef, "lastMessage", text)
        transaction.update(convRef, "lastMessageAt", FieldValue.serverTimestamp())
        transaction.update(convRef, "buyerUnreadCount", newBuyerUnread)
        transaction.update(convRef, "sellerUnreadCount", newSellerUnread)
        // document() with no id picks a new generated id, so each run adds a message and never
        // overwrites one.
        val messageRef = repository.getFirestore().collection("conversations/$conversationId/messages").document()
        transaction.set(messageRef, data)
        // The transaction object itself is the result handed back to the caller.
        return transaction
    }
}

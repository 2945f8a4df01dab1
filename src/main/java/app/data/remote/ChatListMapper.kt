/*
 * Turns Firestore query snapshots into lists of chat data and pushes them into a coroutine
 * producer channel. The kind value picks the shape. 0 builds Conversation lists, keeping only
 * those where the given user is buyer or seller, and any other value builds Message lists. Each
 * listener event sends one full list. An error event sends an empty list and then closes the
 * channel with that error. The list is cast unchecked to E, so the caller must choose E to match
 * kind.
 */
package app.data.remote

import com.google.firebase.Timestamp
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.talvatro.app.data.Conversation
import com.talvatro.app.data.Message
import kotlinx.coroutines.channels.ProducerScope

@Suppress("UNCHECKED_CAST")
class ChatListMapper<E>(
    private val target: ProducerScope<E>,
    private val userId: String,
    private val kind: Int
) : EventListener<QuerySnapshot> {
    /**
     * Firestore calls this for each snapshot update; a null snapshot without an error also yields
     * an empty list.
     */
    override fun onEvent(snapshot: QuerySnapshot?, error: FirebaseFirestoreException?) {
        when (kind) {
            0 -> {
                val conversations = if (error != null) {
                    emptyList<Conversation>()
                } else {
                    (snapshot?.documents?.mapNotNull { doc -> 
                        val data = doc.data ?: return@mapNotNull null
                        // Ids that are missing or not strings become empty strings. For userId
                        // "u1", a document with buyerId "u1" and sellerId "u2" is kept, while one
                        // with "u3" and "u2" is dropped.
                        val buyerId = data["buyerId"] as? String ?: ""
                        val sellerId = data["sellerId"] as? String ?: ""
                        
                        // Only include conversations where current user is involved
                        if (buyerId == userId || sellerId == userId) {
                            // Timestamps become epoch milliseconds, and a missing or unrecognized
                            // lastMessageAt falls back to the current time. Unread counts are read
                            // only as Long; any other type, or no value, gives 0.
                            Conversation(
                                id = doc.id,
                                listingId = data["listingId"] as? String ?: "",
                                listingTitle = data["listingTitle"] as? String ?: "",
                                listingThumbnail = data["listingThumbnail"] as? String ?: "",
                                buyerId = buyerId,
                                sellerId = sellerId,
                                lastMessage = data["lastMessage"] as? String ?: "",
                                lastMessageAt = when (val value = data["lastMessageAt"]) {
                                    is Timestamp -> value.toDate().time
                                    is Long -> value.toLong()
                                    is Number -> value.toLong()
                                    else -> System.currentTimeMillis()
                                },
                                buyerUnreadCount = (data["buyerUnreadCount"] as? Long)?.toInt() ?: 0,
                                sellerUnreadCount = (data["sellerUnreadCount"] as? Long)?.toInt() ?: 0
                            )
                        } else null
                    }) ?: emptyList()
                }
                // Sending before closing lets collectors receive the empty list before the error
                // ends the stream.
                target.trySend(conversations as E)
                if (error != null) {
                    target.close(error)
                }
            }
            else -> {
                val messages = if (error != null) {
                    emptyList<Message>()
                } else {
                    (snapshot?.documents?.mapNotNull { doc -> 
                        val data = doc.data ?: return@mapNotNull null
                        // The value passed in as userId is stored as each message's
                        // conversationId, and unlike the conversation branch, no participant
                        // filtering happens here.
                        Message(
                            id = doc.id,
                            conversationId = userId,
                            senderId = data["senderId"] as? String ?: "",
                            receiverId = data["receiverId"] as? String ?: "",
                            text = data["text"] as? String ?: "",
                            isRead = data["isRead"] as? Boolean ?: false,
                            createdAt = when (val value = data["createdAt"]) {
                                is Timestamp -> value.toDate().time
                                is Long -> value.toLong()
                                is Number -> value.toLong()
                                else -> System.currentTimeMillis()
                            }
                        )
                    }) ?: emptyList()
                }
                target.trySend(messages as E)
                if (error != null) {
                    target.close(error)
                }
            }
        }
    }
}

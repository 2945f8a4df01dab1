package app.data.remote

import com.talvatro.app.data.Conversation
import com.talvatro.app.data.Message

/**
 * kind 0 maps conversations; any other value maps messages.
 */
class ChatListMapper(
    private val target: Y6.s_2,
    private val userId: String,
    private val kind: Int
) : k5.i_2 {
    override fun a(result: Any?, error: k5.s_2?) {
        val snapshot = result as k5.B_2?
        when (kind) {
            0 -> {
                val conversations = if (error != null) {
                    emptyList<Conversation>()
                } else {
                    (snapshot?.a()?.mapNotNull { doc -> 
                        val data = doc.e() ?: return@mapNotNull null
                        val buyerId = data["buyerId"] as? String ?: ""
                        val sellerId = data["sellerId"] as? String ?: ""
                        
                        // Only include conversations where current user is involved
                        if (buyerId == userId || sellerId == userId) {
                            Conversation(
                                id = doc.f(),
                                listingId = data["listingId"] as? String ?: "",
                                listingTitle = data["listingTitle"] as? String ?: "",
                                listingThumbnail = data["listingThumbnail"] as? String ?: "",
                                buyerId = buyerId,
                                sellerId = sellerId,
                                lastMessage = data["lastMessage"] as? String ?: "",
                                lastMessageAt = when (val value = data["lastMessageAt"]) {
                                    is Z4.p_2 -> value.a().time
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
                // On error an empty list is sent before the error.
                target.i(conversations)
                if (error != null) {
                    target.a0(error)
                }
            }
            else -> {
                val messages = if (error != null) {
                    emptyList<Message>()
                } else {
                    (snapshot?.a()?.mapNotNull { doc -> 
                        val data = doc.e() ?: return@mapNotNull null
                        Message(
                            id = doc.f(),
                            conversationId = userId,
                            senderId = data["senderId"] as? String ?: "",
                            receiverId = data["receiverId"] as? String ?: "",
                            text = data["text"] as? String ?: "",
                            isRead = data["isRead"] as? Boolean ?: false,
                            timestamp = when (val value = data["createdAt"]) {
                                is Z4.p_2 -> value.a().time
                                is Long -> value.toLong()
                                is Number -> value.toLong()
                                else -> System.currentTimeMillis()
                            }
                        )
                    }) ?: emptyList()
                }
                target.i(messages)
                if (error != null) {
                    target.a0(error)
                }
            }
        }
    }
}

/*
 * Adapts Firestore listener events into values pushed into a producer channel, with kind selecting
 * the mapping. 0 maps comments, 1 maps notifications, 2 maps reviews, and any other value reads a
 * single document's typingUserId. The list kinds send one list per event; on an error they send an
 * empty list and then close the channel with that error. The result and the sent value are cast
 * unchecked, so S must be QuerySnapshot for kinds 0 to 2 and DocumentSnapshot otherwise, and E
 * must match the sent type.
 */
package app.data.remote

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.talvatro.app.data.Comment
import com.talvatro.app.data.Notification
import com.talvatro.app.data.Review
import kotlinx.coroutines.channels.ProducerScope

@Suppress("UNCHECKED_CAST")
class ResultMapper<S, E>(
    private val target: ProducerScope<E>,
    private val kind: Int
) : EventListener<S> {
    override fun onEvent(result: S?, error: FirebaseFirestoreException?) {
        when (kind) {
            0 -> {
                val snapshot = result as QuerySnapshot?
                val comments = if (error != null) {
                    emptyList<Comment>()
                } else {
                    (snapshot?.documents?.mapNotNull { doc -> 
                        val text = doc.getString("text") ?: return@mapNotNull null
                        val createdAt = when (val value = doc.get("createdAt")) {
                            is Timestamp -> value.toDate().time
                            is Long -> value.toLong()
                            is Number -> value.toLong()
                            else -> System.currentTimeMillis()
                        }
                        Comment(
                            id = doc.id,
                            userId = doc.getString("userId") ?: "",
                            username = doc.getString("username") ?: "Anonymous",
                            userAvatarUrl = doc.getString("userAvatarUrl"),
                            text = text,
                            createdAt = createdAt
                        )
                    }) ?: emptyList()
                }
                target.trySend(comments as E)
                if (error != null) {
                    target.close(error)
                }
            }
            1 -> {
                val snapshot = result as QuerySnapshot?
                val notifications = if (error != null) {
                    emptyList<Notification>()
                } else {
                    (snapshot?.documents?.mapNotNull { doc -> 
                        val data = doc.data ?: return@mapNotNull null
                        Notification(
                            id = doc.id,
                            type = (data["type"] as? String) ?: "SYSTEM".lowercase(),
                            fromUser = (data["fromUser"] as? String) ?: "",
                            fromUserAvatarUrl = data["fromUserAvatarUrl"] as? String,
                            toUser = (data["toUser"] as? String) ?: "",
                            targetListingId = data["targetListingId"] as? String,
                            message = (data["message"] as? String) ?: "",
                            isRead = (data["isRead"] as? Boolean) ?: false,
                            timestamp = when (val value = data["createdAt"] ?: data["timestamp"]) {
                                is Timestamp -> value.toDate().time
                                is Long -> value.toLong()
                                is Number -> value.toLong()
                                else -> System.currentTimeMillis()
                            }
                        )
                    }) ?: emptyList()
                }
                target.trySend(notifications as E)
                if (error != null) {
                    target.close(error)
                }
            }
            2 -> {
                val snapshot = result as QuerySnapshot?
                val reviews = if (error != null) {
                    emptyList<Review>()
                } else {
                    (snapshot?.documents?.mapNotNull { it.toObject(Review::class.java) }) ?: emptyList()
                }
                target.trySend(reviews as E)
                if (error != null) {
                    target.close(error)
                }
            }
            else -> {
                val document = result as DocumentSnapshot?
                if (error != null) {
                    target.close(error)
                } else {
                    // A missing document or field sends null, so E must accept null.
                    target.trySend(document?.getString("typingUserId") as E)
                }
            }
        }
    }
}

package app.data.remote

import com.talvatro.app.data.Comment
import com.talvatro.app.data.Notification
import com.talvatro.app.data.Review

/**
 * kind 0 maps comments, 1 notifications and 2 reviews. Any other value reads "typingUserId" from a
 * single document.
 */
class ResultMapper(
    private val target: Y6.s_2,
    private val kind: Int
) : k5.i_2 {
    override fun a(result: Any?, error: k5.s_2?) {
        when (kind) {
            0 -> {
                val snapshot = result as k5.B_2?
                val comments = if (error != null) {
                    emptyList<Comment>()
                } else {
                    (snapshot?.a()?.mapNotNull { doc -> 
                        val text = doc.h("text") ?: return@mapNotNull null
                        // A timestamp-type value, a Long or any other Number is accepted. A
                        // missing or unknown value falls back to the current time.
                        val createdAt = when (val value = doc.b("createdAt")) {
                            is Z4.p_2 -> value.a().time
                            is Long -> value.toLong()
                            is Number -> value.toLong()
                            else -> System.currentTimeMillis()
                        }
                        Comment(
                            id = doc.f(),
                            userId = doc.h("userId") ?: "",
                            username = doc.h("username") ?: "Anonymous",
                            userAvatarUrl = doc.h("userAvatarUrl"),
                            text = text,
                            createdAt = createdAt
                        )
                    }) ?: emptyList()
                }
                target.i(comments)
                if (error != null) {
                    target.a0(error)
                }
            }
            1 -> {
                val snapshot = result as k5.B_2?
                val notifications = if (error != null) {
                    emptyList<Notification>()
                } else {
                    (snapshot?.a()?.mapNotNull { doc -> 
                        val data = doc.e() ?: return@mapNotNull null
                        Notification(
                            id = doc.f(),
                            type = (data["type"] as? String) ?: "SYSTEM".lowercase(),
                            fromUser = (data["fromUser"] as? String) ?: "",
                            fromUserAvatarUrl = data["fromUserAvatarUrl"] as? String,
                            toUser = (data["toUser"] as? String) ?: "",
                            targetListingId = data["targetListingId"] as? String,
                            message = (data["message"] as? String) ?: "",
                            isRead = (data["isRead"] as? Boolean) ?: false,
                            createdAt = when (val value = data["createdAt"] ?: data["timestamp"]) {
                                is Z4.p_2 -> value.a().time
                                is Long -> value.toLong()
                                is Number -> value.toLong()
                                else -> System.currentTimeMillis()
                            }
                        )
                    }) ?: emptyList()
                }
                target.i(notifications)
                if (error != null) {
                    target.a0(error)
                }
            }
            2 -> {
                val snapshot = result as k5.B_2?
                val reviews = if (error != null) {
                    emptyList<Review>()
                } else {
                    (snapshot?.a()?.mapNotNull { it.j() as Review? }) ?: emptyList()
                }
                target.i(reviews)
                if (error != null) {
                    target.a0(error)
                }
            }
            else -> {
                val document = result as k5.h_2?
                if (error != null) {
                    target.a0(error)
                } else {
                    // A null document or a missing field sends null.
                    target.i(document?.h("typingUserId"))
                }
            }
        }
    }
}

package com.talvatro.app.data

import androidx.annotation.Keep
import k5.y_2

/**
 * Defaults on every field allow a no-argument constructor. An omitted createdAt takes the
 * construction time.
 */
@Keep
data class Message(
    val id: String = "",
    val conversationId: String = "",
    val senderId: String = "",
    val receiverId: String = "",
    val text: String = "",
    @get:y_2("isRead")
    @set:y_2("isRead")
    var isRead: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)

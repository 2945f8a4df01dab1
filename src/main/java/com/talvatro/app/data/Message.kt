/*
 * Models one chat message as a Firestore document with defaults for every field; isRead is
 * annotated for both getter and setter so its stored key keeps the "is" prefix.
 */
package com.talvatro.app.data

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName

@Keep
data class Message(
    val id: String = "",
    val conversationId: String = "",
    val senderId: String = "",
    val receiverId: String = "",
    val text: String = "",
    @get:PropertyName("isRead")
    @set:PropertyName("isRead")
    var isRead: Boolean = false,
    val createdAt: Long = System.currentTimeMillis()
)

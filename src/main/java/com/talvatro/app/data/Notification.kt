/*
 * Holds one notification from one user to another; defaulting every field gives the no-argument
 * constructor that Firestore object mapping needs.
 */
package com.talvatro.app.data

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName

/**
 * The default type evaluates to "system", and timestamp defaults to construction time in epoch
 * milliseconds.
 */
@Keep
data class Notification(
    val id: String = "",
    val type: String = "SYSTEM".lowercase(),
    val fromUser: String = "",
    val fromUserAvatarUrl: String? = null,
    val toUser: String = "",
    val targetListingId: String? = null,
    val message: String = "",
    // Keeps the stored field name "isRead" instead of the bean-derived "read"
    @get:PropertyName("isRead") @set:PropertyName("isRead")
    var isRead: Boolean = false,
    val timestamp: Long = System.currentTimeMillis()
)

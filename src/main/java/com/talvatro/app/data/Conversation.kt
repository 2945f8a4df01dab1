/*
 * Conversation summary that keeps separate unread counters for the buyer and the seller.
 */
package com.talvatro.app.data

import androidx.annotation.Keep

@Keep
data class Conversation(
    val id: String = "",
    val listingId: String = "",
    val listingTitle: String = "",
    val listingThumbnail: String = "",
    val buyerId: String = "",
    val sellerId: String = "",
    val lastMessage: String = "",
    val lastMessageAt: Long = System.currentTimeMillis(),
    val buyerUnreadCount: Int = 0,
    val sellerUnreadCount: Int = 0
) {
    /**
     * Any userId other than buyerId, including one matching neither side, gets sellerUnreadCount.
     */
    fun unreadCountForUser(userId: String): Int =
        if (userId == buyerId) buyerUnreadCount else sellerUnreadCount
}

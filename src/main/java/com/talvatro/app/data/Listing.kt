/*
 * Models one listing as a Firestore document. Every constructor parameter has a default, so the
 * class gets the no-argument constructor that mapping needs. Two properties are stored under
 * explicitly named keys. Price display and availability are computed from stored fields instead of
 * being stored.
 */
package com.talvatro.app.data

import androidx.annotation.Keep
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName

/**
 * Keep stops code shrinking from removing or renaming members that reflection-based mapping reads.
 */
@Keep
data class Listing(
    val id: String = "",
    val videoUrl: String = "",
    val thumbnailUrl: String = "",
    val title: String = "",
    val description: String = "",
    val price: String = "",
    val location: String = "",
    val category: String = "house", 
    val listingType: String = "sale", 
    val attributes: Map<String, String> = emptyMap(),
    val sellerId: String = "",
    val sellerPhone: String = "",
    val likes: Int = 0,
    // Stored remotely under the key "commentCount"
    @get:PropertyName("commentCount")
    @set:PropertyName("commentCount")
    var commentsCount: Int = 0,
    @get:PropertyName("isLiked")
    @set:PropertyName("isLiked")
    var isLiked: Boolean = false,
    val comments: List<Comment> = emptyList(),
    val status: String = "ACTIVE".lowercase(), 
    val createdAt: Long = System.currentTimeMillis(),
    val views: Int = 0,
    val shares: Int = 0
) {
    // Prefixes "$" unless the price already has it or carries a " /" unit suffix
    fun formattedPriceDisplay(): String =
        if (price.startsWith("$") || price.contains(" /")) price else "$$price"

    // Derived value, excluded from the stored document
    val isAvailable: Boolean
        /**
         * Compares ignoring case, and status defaults to lowercase "active", so a default listing
         * counts as available.
         */
        @Exclude get() = status.equals("ACTIVE", ignoreCase = true)
}

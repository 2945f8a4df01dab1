/*
 * Holds one rating and comment from an author about a target user; defaulting every field yields a
 * no-argument constructor for deserialization.
 */
package com.talvatro.app.data

import androidx.annotation.Keep

@Keep
data class Review(
    val id: String = "",
    val authorId: String = "",
    val authorUsername: String = "",
    val authorAvatarUrl: String? = null,
    val targetUserId: String = "",
    val listingId: String = "",
    val rating: Float = 0f,
    val comment: String = "",
    val createdAt: Long = System.currentTimeMillis()
)

/*
 * Comment record whose fields all have defaults, allowing no-argument construction; createdAt
 * defaults to the time of creation.
 */
package com.talvatro.app.data

import androidx.annotation.Keep

@Keep
data class Comment(
    val id: String = "",
    val userId: String = "",
    val username: String = "",
    val userAvatarUrl: String? = null,
    val text: String = "",
    val createdAt: Long = System.currentTimeMillis()
)

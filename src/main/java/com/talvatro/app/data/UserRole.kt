/*
 * Enumerates four user roles; declaration order fixes each constant's ordinal.
 */
package com.talvatro.app.data

enum class UserRole {
    GUEST,
    MEMBER,
    PREMIUM,
    PAST_PREMIUM
}

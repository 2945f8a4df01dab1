/*
 * Holds a user's profile as read from and written to a Firestore document, with every field
 * defaulted so the class can be built with no arguments. Computed getters turn the stored role and
 * verification strings into typed answers and are kept out of the stored document. All role
 * getters go through currentRole, which checks the subscription expiry against the clock on every
 * read.
 */
package com.talvatro.app.data

import androidx.annotation.Keep
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName

/**
 * Keep stops shrinking from removing or renaming the class, whose property names Firestore maps by
 * reflection.
 */
@Keep
data class UserProfile(
    val uid: String = "",
    val username: String = "",
    val displayName: String = "",
    val bio: String = "",
    val avatarUrl: String? = null,
    val phone: String? = null,
    val email: String = "",
    val dateOfBirth: String? = null,
    val gender: String? = null,
    val interests: List<String> = emptyList(),
    val followerCount: Int = 0,
    val followingCount: Int = 0,
    val uploadedListingIds: List<String> = emptyList(),
    val likedListingIds: List<String> = emptyList(),
    val following: List<String> = emptyList(),
    val followers: List<String> = emptyList(),
    @get:PropertyName("isSubscribed")
    @set:PropertyName("isSubscribed")
    var isSubscribed: Boolean = false,
    val subscriptionExpiry: Long = 0L,
    val role: String = UserRole.GUEST.name.lowercase(),
    val verificationStatus: String = "not_submitted",
    val credits: Int = 0,
    val totalSales: Int = 0,
    val averageRating: Float = 0f,
    val totalReviews: Int = 0,
    // Primary location, set in the edit-profile sheet.
    val location: String = ""
) {
    // An active subscription wins over the stored role; an expired one marks past premium.
    @get:Exclude
    val currentRole: UserRole
        get() {
            // Role text is matched after uppercasing, so "guest" gives GUEST. Any name that
            // matches no enum constant makes valueOf throw, and that falls back to MEMBER.
            val baseRole = try { UserRole.valueOf(role.uppercase()) } catch (e: Exception) { UserRole.MEMBER }
            return when {
                // Premium needs both the flag and an expiry still in the future.
                isSubscribed && subscriptionExpiry > System.currentTimeMillis() -> UserRole.PREMIUM
                // A nonzero expiry already passed gives PAST_PREMIUM even if isSubscribed is true.
                // An expiry of 0 never does.
                subscriptionExpiry > 0 && subscriptionExpiry <= System.currentTimeMillis() -> UserRole.PAST_PREMIUM
                // With no subscription state, every stored role except guest, including "premium",
                // resolves to MEMBER.
                baseRole == UserRole.GUEST -> UserRole.GUEST
                else -> UserRole.MEMBER
            }
        }

    /**
     * Each of these flags recomputes currentRole on access instead of caching it.
     */
    @get:Exclude
    val isGuest: Boolean get() = currentRole == UserRole.GUEST
    @get:Exclude
    val isMember: Boolean get() = currentRole == UserRole.MEMBER
    @get:Exclude
    val isPremium: Boolean get() = currentRole == UserRole.PREMIUM
    @get:Exclude
    val isPastPremium: Boolean get() = currentRole == UserRole.PAST_PREMIUM
    @get:Exclude
    val canPerformMemberActions: Boolean get() = currentRole != UserRole.GUEST
    /**
     * These checks ignore case. A status outside the four known values makes all four return
     * false.
     */
    @get:Exclude
    val isVerificationApproved: Boolean get() = verificationStatus.equals("approved", ignoreCase = true)
    @get:Exclude
    val isVerificationNotSubmitted: Boolean get() = verificationStatus.equals("not_submitted", ignoreCase = true)
    @get:Exclude
    val isVerificationPending: Boolean get() = verificationStatus.equals("pending", ignoreCase = true)
    @get:Exclude
    val isVerificationRejected: Boolean get() = verificationStatus.equals("rejected", ignoreCase = true)
}

/*
 * Saves a new name, email and optional phone to the user's profile, then updates local state and
 * the listings.
 */
package app.feed2

import com.talvatro.app.data.UserProfile

suspend fun FeedViewModel.updateProfileJob(firstName: String, lastName: String, email: String, phone: String?) {
	val profileState = currentUserProfile
	
	// Returns silently when no user is signed in.
	val userId = repository.getCurrentUserId() ?: return
	val current = profileState.value ?: UserProfile(uid = userId, displayName = "$firstName $lastName".trim(), email = email)
	// A null phone keeps the existing number.
	val updated = current.copy(
		displayName = "$firstName $lastName".trim(),
		email = email,
		phone = phone ?: current.phone
	)
	repository.saveUserProfile(updated)
	profileState.value = updated
	refreshListings()
}

/*
 * Holds one snapshot of authentication progress: the signed-in user and uid, loading and error
 * status, and phone-verification data.
 */
package app.auth

import com.google.firebase.auth.FirebaseUser

data class AuthState(
    @JvmField val isAuthenticated: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    @JvmField val user: FirebaseUser? = null,
    val uid: String? = null,
    val isNewUser: Boolean = false,
    val verificationId: String? = null,
    val isPhoneCodeSent: Boolean = false,
    val signInMethod: String? = null
)

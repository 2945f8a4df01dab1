package app.auth

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.FirestoreRepository
import com.talvatro.app.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class AuthViewModel(private val context: Context) : ViewModel() {
    private val auth = Firebase.auth
    private val repository = FirestoreRepository(context)
    private val _state = MutableStateFlow(AuthState())
    val state: StateFlow<AuthState> = _state

    private val webClientId: String = context.getString(R.string.default_web_client_id)

    private val googleSignInClient by lazy {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(webClientId)
            .requestEmail()
            .build()
        GoogleSignIn.getClient(context, gso)
    }

    private val authStateListener: FirebaseAuth.AuthStateListener

    init {
        authStateListener = object : FirebaseAuth.AuthStateListener {
            override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
                val user = firebaseAuth.currentUser
                // The listener also fires when it is registered and on sign-out, so loading always
                // ends, even with no user.
                _state.value = _state.value.copy(
                    isLoading = false,
                    isAuthenticated = user != null,
                    user = user,
                    uid = user?.uid
                )
                
                if (user != null) {
                    // Sync errors here are only logged and never reach error.
                    viewModelScope.launch {
                        try {
                            if (user.isAnonymous) repository.createGuestProfile(user) else repository.syncUserProfile(user)
                        } catch (e: Exception) {
                            Log.e("AuthViewModel", "Failed to sync user profile", e)
                        }
                    }
                }
            }
        }
        auth.addAuthStateListener(authStateListener)
    }

    override fun onCleared() {
        auth.removeAuthStateListener(authStateListener)
    }

    /** The Google Sign-In intent the auth sheet launches; its result goes to handleSignInResult. */
    val signInIntent: Intent
        get() = googleSignInClient.signInIntent

    /** Signs the user out; the auth state listener then reports the signed-out state. */
    fun signOut() {
        auth.signOut()
    }

    fun clearError() {
        _state.value = _state.value.copy(error = null)
    }

    suspend fun handleSignInResult(data: Intent?) {
        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            val account = task.getResult(ApiException::class.java)
            // Only the ID token is passed, with no access token.
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)
            
            val currentUser = auth.currentUser
            val user: FirebaseUser?
            
            // If the user is already logged in anonymously, attempt to link the account
            if (currentUser != null && currentUser.isAnonymous) {
                // Linking keeps the anonymous uid, so the guest's data stays with the account.
                user = try {
                    currentUser.linkWithCredential(credential).await().user
                } catch (e: FirebaseAuthException) {
                    // Linking fails with these codes when the Google account already belongs to
                    // another Firebase user. That existing account is signed in, and then the
                    // guest's stored profile is deleted. Any other error is rethrown to the outer
                    // catch.
                    if (e.errorCode == "ERROR_CREDENTIAL_ALREADY_IN_USE" || e.errorCode == "ERROR_EMAIL_ALREADY_IN_USE") {
                        val result = auth.signInWithCredential(credential).await()
                        // Abandon the anonymous profile now that they are in the existing account
                        repository.deleteGuestProfile(currentUser.uid)
                        // Delete the abandoned anonymous auth record itself from Firebase
                        try {
                            // currentUser still refers to the anonymous user after the sign-in
                            // above. A failed delete is only logged, so the switch to the existing
                            // account still succeeds.
                            currentUser.delete().await()
                        } catch (deleteEx: Exception) {
                            Log.e("AuthViewModel", "Failed to delete abandoned anonymous auth account", deleteEx)
                        }
                        result.user
                    } else {
                        throw e
                    }
                }
            } else {
                // Normal sign in for first time Google users or re-authenticating
                user = auth.signInWithCredential(credential).await().user
            }
            
            // Sync the signed-in user's profile before reporting success
            if (user != null) {
                // A sync failure is only logged, since sign-in succeeded. The auth state listener
                // also syncs this user.
                try {
                    repository.syncUserProfile(user)
                } catch (e: Exception) {
                    Log.e("AuthViewModel", "Failed to sync user profile", e)
                }
            }
            
            _state.value = _state.value.copy(isLoading = false, error = null)
            Log.d("AuthViewModel", "Google Sign-In successful")
        } catch (e: Exception) {
            Log.e("AuthViewModel", "Google Sign-In failed", e)
            val errorMsg = when (e) {
                is ApiException -> when (e.statusCode) {
                    12500 -> "Google Sign-In failed: Unknown error"
                    12501 -> "Google Sign-In cancelled"
                    12502 -> "Google Sign-In in progress"
                    12503 -> "Google Sign-In failed: Connection issue"
                    else -> "Google Sign-In error: ${e.message}"
                }
                is FirebaseAuthException -> when (e.errorCode) {
                    "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL" -> "An account with this email already exists. Please sign in with the other method."
                    "ERROR_WRONG_PASSWORD" -> "Wrong password. Please try again."
                    "ERROR_INVALID_CREDENTIAL" -> "Invalid credentials. Please try again."
                    else -> e.localizedMessage ?: "Authentication failed"
                }
                else -> e.localizedMessage ?: "Unknown error occurred"
            }
            // Only error is set here, and isLoading is left as it was. clearError removes
            // the message.
            _state.value = _state.value.copy(error = errorMsg)
        }
    }

}

package app.auth

/** The profile's account action: kind 1 signs the user out through AuthViewModel. */
class GoogleClientAction(private val authViewModel: AuthViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> authViewModel.signOut()
        }
    }
}

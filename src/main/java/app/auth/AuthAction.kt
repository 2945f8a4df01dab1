package app.auth

/** An auth callback that captures nothing; on a seller's profile it has nothing to do. */
class AuthAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}

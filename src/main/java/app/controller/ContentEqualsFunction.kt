package app.controller

internal class ContentEqualsFunction : (N.d_2, CharSequence) -> Boolean {
    override fun invoke(p1: N.d_2, p2: CharSequence): Boolean {
        // Compares characters, so different instances with the same text count as equal.
        return p1.a.contentEquals(p2)
    }

    companion object {
        val instance = ContentEqualsFunction()
    }
}

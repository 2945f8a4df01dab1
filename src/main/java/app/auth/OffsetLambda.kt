package app.auth

/** An offset lambda that hands its value straight back (`{ it }`): a full-height slide. */
class OffsetLambda(private val kind: Int) : (Int) -> Int {
    override fun invoke(offset: Int): Int = offset
}

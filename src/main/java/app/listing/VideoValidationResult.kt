package app.listing

/**
 * Outcome of checking a picked video: whether it is accepted, its duration and size in MB, and
 * the message shown when it is not.
 */
data class VideoValidationResult(val isValid: Boolean, val durationMs: Long = 0L, val sizeMb: Float = 0f, val errorMessage: String? = null) {
    /** VideoValidator's form: the last int names the arguments left at their defaults. */
    constructor(isValid: Boolean, durationMs: Long, sizeMb: Float, errorMessage: String?, defaults: Int) : this(
        isValid,
        if (defaults and 2 != 0) 0L else durationMs,
        if (defaults and 4 != 0) 0f else sizeMb,
        if (defaults and 8 != 0) null else errorMessage
    )
}

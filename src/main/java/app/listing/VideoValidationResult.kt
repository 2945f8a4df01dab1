package app.listing

/**
 * Outcome of checking a picked video: whether it is accepted, its duration and size in MB, and
 * the message shown when it is not.
 */
data class VideoValidationResult(val isValid: Boolean, val durationMs: Long = 0L, val sizeMb: Float = 0f, val errorMessage: String? = null)

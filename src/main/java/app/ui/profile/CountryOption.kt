package app.ui.profile

/**
 * Model representing a country option.
 */
data class CountryOption(
    val name: String,
    val code: String,
    val flag: String
)

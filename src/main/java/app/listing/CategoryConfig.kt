package app.listing

/**
 * One listing category of the create-listing form: its id, its extra fields, and the name and
 * emoji shown for it.
 */
data class CategoryConfig(val id: String, @JvmField val fields: List<CategoryField>, val displayName: String, val emoji: String)

package app.listing

import androidx.compose.ui.text.input.KeyboardType

/**
 * One listing category of the create-listing form: its id, its extra fields, and the name and
 * emoji shown for it.
 */
data class CategoryConfig(val id: String, @JvmField val fields: List<CategoryField>, val displayName: String, val emoji: String)

/** A category field built with its parameter names, as the category list is written. */
fun CategoryField(key: String, label: String, placeholder: String, keyboardType: KeyboardType): CategoryField = JavaCategoryField(key, label, keyboardType, placeholder)

private typealias JavaCategoryField = CategoryField

/** The validation result under the name the upload screen uses. */
typealias VideoValidation = VideoValidationResult

/*
 * Wraps contentEquals as a reusable comparator, so ObserveStateJob's distinctUntilChanged treats
 * two visual texts with the same characters as equal; the companion holds one shared instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.controller

import androidx.compose.foundation.text.input.TextFieldCharSequence

internal class ContentEqualsFunction : (TextFieldCharSequence, CharSequence) -> Boolean {
    override fun invoke(p1: TextFieldCharSequence, p2: CharSequence): Boolean {
        return p1.contentEquals(p2)
    }

    companion object {
        val instance = ContentEqualsFunction()
    }
}

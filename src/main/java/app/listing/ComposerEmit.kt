package app.listing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs composable content in the composer that a lambda body class was handed: a composable
 * lambda is, compiled, a function of the composer and the changed flags.
 */
@Suppress("UNCHECKED_CAST")
internal fun Composer.emit(changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(this, changed)
}

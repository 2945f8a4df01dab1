/*
 * Builds a 20dp close button for an AnimatedVisibility block, plus a factory that wraps the button
 * as that block's content lambda.
 */
package app.listing

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.currentComposer
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun AnimatedVisibilityScope.AnimatedCloseButton(onClose: (String) -> Unit, colorScheme: ColorScheme) {
    // A tap passes an empty string to onClose. The icon is drawn by invoking the composable that
    // ClearIconBlock returns with the current composer.
    IconButton(
        onClick = { onClose("") },
        modifier = Modifier.size(20.dp),
        content = { ClearIconBlock(colorScheme).invoke(currentComposer, 0) },
    )
}

/** The button as the content lambda AnimatedSection hands to AnimatedVisibility. */
internal fun animatedCloseButtonContent(onClose: (String) -> Unit, colorScheme: ColorScheme): @Composable AnimatedVisibilityScope.() -> Unit = { AnimatedCloseButton(onClose, colorScheme) }

/*
 * Shows a 32dp icon button inside an animated-visibility block; a tap sends an empty string to
 * onClick, which callers can use to clear a query.
 */
package app.filter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun AnimatedVisibilityScope.ClearSearchButton(onClick: (String) -> Unit, theme: ExploreTheme) {
    IconButton(
        onClick = { onClick("") },
        modifier = Modifier.size(32.dp),
        content = { ClearSearchIcon(theme) },
    )
}

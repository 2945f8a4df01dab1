/*
 * Shows the bottom bar inside an animated visibility block. It reads the selected tab from screen
 * state and reports each tap to onAction as the tab's label.
 */
package app.feed2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.theme.talvatroBrand

internal class VisibilityContent(
    private val screenState: ScreenState,
    private val onAction: (String) -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        BottomNavBar(screenState.selectedTab.intValue, { item -> onAction(item.label) }, talvatroBrand()).invoke()
    }
}

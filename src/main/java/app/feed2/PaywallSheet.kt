package app.feed2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.auth.PaywallScreen

/**
 * Sheet content that hands PaywallScreen the view model plus two callbacks, each kept across
 * passes and rebuilt only when something it captures changes.
 */
class PaywallSheet(
    private val viewModel: FeedViewModel,
    private val state: ScreenState,
    private val theme: app.design.AppTheme
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(sheet: ColumnScope) {
        val modifier = Modifier.fillMaxWidth(1f).fillMaxHeight(0.98f).padding(top = 0.dp)
        val shape = RectangleShape
        val background = modifier.background(theme.sheetBackground, shape)
        Box(background) {
        // StateAction(state, 12) is rebuilt only if state changed or nothing is stored yet, so
        // PaywallScreen otherwise gets the same instance as last pass.
        val stateAction = remember(state) { StateAction(state, 12) }
        // Depends on both captured values: a change in either state or viewModel rebuilds it.
        val resetAction = remember(state, viewModel) { StateResetAction(state, viewModel, 2) }
        PaywallScreen(viewModel, stateAction as Function0<Unit>, resetAction as Function0<Unit>)
        }
    }
}

package app.feed2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.auth.AuthAction
import app.ui.profile.ProfileScreen

/**
 * Profile page inside an animated slot. It emits nothing unless a seller id is present.
 */
class ProfileContent2(
    private val viewModel: FeedViewModel,
    private val state: ScreenState,
    private val theme: app.design.AppTheme
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The seller id is read from selectedSellerId; while it is null the whole block is skipped and
        // nothing is drawn.
        val sellerId = state.selectedSellerId.value

        if (sellerId != null) {
            Box(Modifier.fillMaxSize().background(theme.background, RectangleShape)) {
            // AuthAction(0) captures no inputs, so it is created on the first pass and reused
            // after that without any change check.
            val authAction = remember { AuthAction(0) }
            // TextCallback captures only viewModel, so only a viewModel change or an empty slot
            // rebuilds it.
            val textCallback = remember(viewModel) { TextCallback(viewModel, 2) }
            // StateAction number 13 marks this profile screen, as 12, 14 and 15 mark the others.
            val stateAction = remember(state) { StateAction(state, 13) }
            // The seller id goes in the third slot; the two nulls and the trailing constants are
            // passed as given.
            ProfileScreen(
                viewModel,
                null,
                sellerId,
                authAction as Function0<Unit>,
                textCallback as Function1<String, Unit>,
                stateAction as Function0<Unit>
            )
            }
        }
    }
}

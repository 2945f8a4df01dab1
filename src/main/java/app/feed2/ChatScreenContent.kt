package app.feed2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.auth.AuthViewModel
import app.playback.PlayerPool
import app.theme.AppTheme

internal class ChatScreenContent(
    private val colors: AppTheme,
    private val conversationState: ScreenState,
    private val viewModel: FeedViewModel,
    private val repository: AuthViewModel,
    private val navController: PlayerPool,
    private val onBack: () -> Unit,
    private val showBanner: Boolean,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        paddingValues: PaddingValues,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(colors.surface, RectangleShape),
        ) {
            // Tab indices match BottomNavBar items. Index 2 (Create) gets no container here.
            val selectedTab = conversationState.selectedTab

                // Every tab stays in composition and is only shown when selected. An active
                // overlay is passed to each tab.
                TabContainer(selectedTab.intValue == 0, conversationState.hasActiveOverlay()) {
                    LocalizedContent(
                        navController,
                        onBack,
                        repository,
                        viewModel,
                        conversationState,
                    ).invoke(currentComposer, 0)
                }

            TabContainer(selectedTab.intValue == 1, conversationState.hasActiveOverlay()) { ExploreContent(viewModel).invoke(currentComposer, 0) }

            TabContainer(selectedTab.intValue == 3, conversationState.hasActiveOverlay()) { InboxContent(showBanner, conversationState, onBack).invoke(currentComposer, 0) }

            TabContainer(selectedTab.intValue == 4, conversationState.hasActiveOverlay()) { ProfileContent(showBanner, viewModel, repository, conversationState, onBack).invoke(currentComposer, 0) }
        }
    }
}

/*
 * Renders the main screen's tab bodies inside a full-size box, one TabContainer each for tab
 * indices 0, 1, 3 and 4. Each container is told whether its index equals screenState.selectedTab
 * and whether screenState has an active overlay. The class is itself a composable taking
 * PaddingValues, so it can be handed to a scaffold as its content. Its constructor fields are the
 * dependencies passed on to each tab's content class, which is invoked directly with
 * currentComposer.
 */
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

internal class MainTabContent(
    private val colors: AppTheme,
    private val screenState: ScreenState,
    private val viewModel: FeedViewModel,
    private val authViewModel: AuthViewModel,
    private val playerPool: PlayerPool,
    private val onAuthRequired: () -> Unit,
    private val isGuest: Boolean,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        paddingValues: PaddingValues,
    ) {
        // Padding comes before background, so the surface colour fills only the area inside the
        // insets, not the insets themselves.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(colors.surface, RectangleShape),
        ) {
            // Tab indices match BottomNavBar items. Index 2 (Create) gets no container here.
            val selectedTab = screenState.selectedTab

                // Every tab stays in composition and is only shown when selected. An active
                // overlay is passed to each tab.
                TabContainer(selectedTab.intValue == 0, screenState.hasActiveOverlay()) {
                    // Passing 0 as the changed flags marks no argument as known, so the callee
                    // compares each argument itself.
                    LocalizedContent(
                        playerPool,
                        onAuthRequired,
                        authViewModel,
                        viewModel,
                        screenState,
                    ).invoke(currentComposer, 0)
                }

            TabContainer(selectedTab.intValue == 1, screenState.hasActiveOverlay()) { ExploreContent(viewModel).invoke(currentComposer, 0) }

            TabContainer(selectedTab.intValue == 3, screenState.hasActiveOverlay()) { InboxContent(isGuest, screenState, onAuthRequired).invoke(currentComposer, 0) }

            TabContainer(selectedTab.intValue == 4, screenState.hasActiveOverlay()) { ProfileContent(isGuest, viewModel, authViewModel, screenState, onAuthRequired).invoke(currentComposer, 0) }
        }
    }
}

/*
 * Draws a 2dp underline under the selected tab, moved by tabIndicatorOffset to the TabPosition at
 * the view model's selectedTab index.
 */
package app.ui.profile

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun TabIndicatorContent(tabPositions: List<TabPosition>, viewModel: ProfileViewModel, colors: AppTheme) {
    // selectedTab must stay within 0 until tabPositions.size, or the lookup throws.
    TabRowDefaults.SecondaryIndicator(
        modifier = Modifier.tabIndicatorOffset(
            tabPositions[viewModel.selectedTab.intValue]
        ),
        height = 2.dp,
        color = colors.color
    )
}

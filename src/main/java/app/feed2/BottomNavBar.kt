/*
 * Draws a bottom bar of five tabs and highlights the one whose index equals selectedIndex. A tap
 * only reports the tapped item to onTabSelected, so the caller owns the selection and must
 * recompose with a new selectedIndex to move the highlight. The colors from AppTheme decide the
 * selected and unselected tint.
 */
package app.feed2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/**
 * Holds no state of its own, because every value is read during invoke, so a new instance with new
 * arguments is how the bar changes.
 */
internal class BottomNavBar(
    private val selectedIndex: Int,
    private val onTabSelected: (BottomNavItem) -> Unit,
    private val colors: AppTheme,
) : @Composable () -> Unit {
    /**
     * The list is rebuilt on every recomposition. Each index must match selectedIndex and the tab
     * indices in MainTabContent.
     */
    @Composable
    override fun invoke() {
        val items = listOf(
            BottomNavItem(0, Icons.Filled.Home, "Watch"),
            BottomNavItem(1, Icons.Filled.Explore, "Explore"),
            BottomNavItem(2, createIcon(), "Create"),
            BottomNavItem(3, inboxIcon(), "Inbox"),
            BottomNavItem(4, profileIcon(), "Profile")
        )
        
        // navigationBarsPadding comes before height, so the 44.dp is the tab area itself and the
        // system navigation inset is added below it.
        Row(
            Modifier.fillMaxWidth().navigationBarsPadding().height(44.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
                items.forEach { item ->
                    val selected = selectedIndex == item.index
                    // One tint drives both icon and label, so a tab's icon and text always change
                    // colour together.
                    val tint = if (selected) colors.selected else colors.unselected
                    
                    // weight(1f, true) splits the width equally, giving each of the five tabs one
                    // fifth; the remembered interaction source with a null indication makes the
                    // whole cell tappable with no ripple.
                    Column(
                        Modifier
                            .weight(1f, true)
                            .fillMaxSize()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) { onTabSelected(item) },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Tab index 2 draws createTabIcon() instead of item.icon, so the 18.dp
                        // size and the tint are not applied to its icon, though its label below
                        // still uses the tint.
                        if (item.index == 2) {
                            // Special styling for Create button
                            createTabIcon()
                        } else {
                            Icon(item.icon, contentDescription = item.label, modifier = Modifier.size(18.dp), tint = tint)
                        }
                            // The label is drawn for every tab, including index 2; it is bold only
                            // when selected and is clipped to one line.
                            Text(
                                item.label,
                                color = tint,
                                fontSize = 9.sp,
                                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                                maxLines = 1,
                            )
                    }
                }
            }
        }
}

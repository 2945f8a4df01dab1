/*
 * Returns the lambda that LazyRow calls for each index, turning list[index] into a clickable
 * Surface chip. Its look follows three branches: selected, unselected on a dark theme, and
 * unselected on a light theme. Text color and weight depend only on selection. Tapping an
 * unselected chip gives a haptic tick and reports its id. Tapping the chip that is already
 * selected does nothing, so the callback only fires when the selection changes.
 */
package app.bookmark

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Builds a single category chip for the given index.
 */
fun ChipItemContent(
    list: List<CategoryItem>,
    selectedCategory: String,
    isDarkTheme: Boolean,
    colorScheme: ColorScheme,
    view: View,
    onCategorySelected: (String) -> Unit
): (@Composable LazyItemScope.(index: Int) -> Unit) {
    return { index ->
        val item = list[index]
        // Ignoring case, selectedCategory "Car" selects id "car". If no id matches, every chip
        // renders unselected.
        val isSelected = item.id.equals(selectedCategory, ignoreCase = true)
        // Unselected chips are translucent black on a dark theme and half-alpha surface on a light
        // theme.
        val containerColor = if (isSelected) {
            selectedChipColor.copy(alpha = 0.85f)
        } else {
            if (isDarkTheme) {
                Color.Black.copy(alpha = 0.35f)
            } else {
                colorScheme.surface.copy(alpha = 0.5f)
            }
        }
        val contentColor = if (isSelected) {
            selectedChipContentColor
        } else {
            colorScheme.onSurface
        }
        // The selected chip gets a strong white border. Unselected chips get a faint white border
        // on dark and a 30% outline on light.
        val borderColor = if (isSelected) {
            Color.White.copy(alpha = 0.8f)
        } else {
            if (isDarkTheme) {
                Color.White.copy(alpha = 0.2f)
            } else {
                colorScheme.outline.copy(alpha = 0.3f)
            }
        }
        // Only the selected chip casts a shadow.
        val elevation = if (isSelected) {
            2.dp
        } else {
            0.dp
        }
        // indication = null removes the ripple. The interaction source is remembered per item, so
        // each chip keeps its own.
        Surface(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    if (!isSelected) {
                        // Inside the guard, reselecting the current chip neither vibrates nor
                        // calls back.
                        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                        onCategorySelected(item.id)
                    }
                }
            ),
            shape = RoundedCornerShape(20),
            color = containerColor,
            shadowElevation = elevation,
            border = BorderStroke(1.dp, borderColor)
        ) {
            Text(
                item.label,
                color = contentColor,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
            )
        }
    }
}

/*
 * Renders one tappable category chip in a lazy list. It picks the item by index, marks it selected
 * when its id equals selectedKey, and fills it with CategoryChipContent.
 */
package app.filter

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.CategoryChipItem(categories: List<ListingTypeItem>, selectedKey: String, colors: ExploreTheme, view: View, onSelect: (String) -> Unit, index: Int) {
    val category = categories[index]
    val selected = category.id == selectedKey
    // A tap reports the id even on the chip that is already selected, but the haptic tick fires
    // only when the selection will change. A selected chip gets the solid selected background, a
    // matching border and a 2dp shadow. Other chips get a translucent card color and a faint
    // border.
    Surface(
        onClick = {
            if (!selected) view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            onSelect(category.id)
        },
        modifier = Modifier.height(34.dp),
        shape = RoundedCornerShape(18.dp),
        color = if (selected) colors.selectedBackground else colors.cardBackground.copy(alpha = 0.8f),
        shadowElevation = if (selected) 2.dp else 0.dp,
        border = BorderStroke(1.dp, if (selected) colors.selectedBackground else colors.border.copy(alpha = 0.4f)),
        content = { CategoryChipContent(selected, colors, category) },
    )
}

/*
 * Fills a button's row with a 16dp cart icon and a semibold "Buy Credits" label, spaced 4dp apart.
 * Being a RowScope extension, it can only be called inside a row, such as a Material button's
 * content lambda.
 */
package app.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.BuyCreditsButtonContent() {
    Icon(
        imageVector = Icons.Filled.ShoppingCart,
        contentDescription = "Buy Credits",
        modifier = Modifier.size(16.dp)
    )
    // The fixed 4dp gap matches the one used by the edit and verify button contents.
    Spacer(Modifier.width(4.dp))
    Text(
        text = "Buy Credits",
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold
    )
}

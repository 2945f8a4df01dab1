package app.feed2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Paywall content: a padded column holding a tinted logo circle, the title, the subtitle and a
 * purchase button.
 */
class PaywallBody(
    private val theme: app.design.AppTheme,
    private val title: String,
    private val subtitle: String,
    private val onPurchase: () -> Unit,
    private val icon: ImageVector
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(sheet: ColumnScope) {
        val fillMax = Modifier.fillMaxWidth(1f)
        val padded = fillMax.padding(24.dp, 24.dp)

        Column(padded, Arrangement.Top, Alignment.CenterHorizontally) {
        // Logo circle
        val dpLogoSize = 72.0f
        val logoGradient = Modifier.size(dpLogoSize.dp)
        val boxSpaceEvenly = logoGradient.clip(CircleShape)
        // The circle uses theme.primary with 0.15 applied, while the icon uses theme.primary
        // itself.
        val backColor = theme.primary.copy(alpha = 0.15f)
        val logoCircle = boxSpaceEvenly.background(
            backColor,
            RectangleShape
        )

        Box(logoCircle, Alignment.Center) {
        // The 40 icon sits in the 72 circle, leaving 32 of the 72 for margin.
        Icon(icon, null, Modifier.size(40.dp), theme.primary)
        // Closes the logo box, so the spacers and texts that follow belong to the column, not the
        // circle.
        }
        // Gaps of 16 after the logo, 8 between title and subtitle, and 24 before the button.
        Spacer(Modifier.height(16.dp))
        Text(title, color = theme.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(subtitle, color = theme.textSecondary, fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 20.sp)
        Spacer(Modifier.height(24.dp))
        val buttonModifier = Modifier.fillMaxWidth(1f).height(50.dp)
        val colorFree = theme.onPrimary
        val btnColors = ButtonDefaults.buttonColors(theme.primary, colorFree)
        val shape = RoundedCornerShape(12.dp)
        val buttonContent = PaywallComposables.buttonContent
        // onPurchase is passed unwrapped, so the caller's lambda runs on every press.
        Button(onPurchase, buttonModifier, true, shape, btnColors, content = buttonContent)
        // Closes the column; the inner box must already be closed.
        }
    }
}

/** The paywall button's label. */
object PaywallComposables {
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Continue", fontWeight = FontWeight.Bold) }
}

/*
 * Builds the body of a paywall as column-scope content. It emits a padded, full-width,
 * horizontally centered column holding a circular tinted logo box with the given icon. Below the
 * box come the title, the subtitle and a full-width purchase button, separated by spacers. Nodes
 * are opened and closed by hand through ComposerImpl, with the box nested inside the column, and
 * each node gets its measure policy, composition locals, key hash and modifier before its
 * children. Pressing the button calls onPurchase.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.feed2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

class PaywallBody(
    private val theme: app.theme.AppTheme,
    private val title: String,
    private val subtitle: String,
    private val onPurchase: () -> Unit,
    private val icon: ImageVector
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(sheet: ColumnScope, composer: Composer, changed: Int) {
        // Skip recomposition when the composer reports no changes
        if ((changed and 17) == 16) {
            val impl = composer as ComposerImpl

            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val fillMax = Modifier.fillMaxWidth(1f)
        val padded = fillMax.padding(24.dp, 24.dp)

        // The column stacks children from the top and centers each one horizontally, so the logo,
        // texts and button share one middle axis.
        val columnMeasurePolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally) } as (Composer, Int) -> MeasurePolicy)(composer, 0x30)
        val compositeKeyHash = currentKeyHash(composer, 0x0)
        val impl = composer as ComposerImpl
        val compositionLocals = impl.currentCompositionLocalMap
        val materialized = composer.materialize(padded)
        val nodeFactory = ComposeUiNode.Constructor
        val applier = impl.applier
        impl.startReusableNode()

        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }

        setNodeValue(composer, columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        setNodeValue(composer, compositionLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash

        if (impl.inserting || !(impl.rememberedValue() == compositeKeyHash)) {
            setNodeKeyHash(compositeKeyHash, impl, compositeKeyHash, setKeyHash)
        }

        setNodeValue(composer, materialized, ComposeUiNode.SetModifier)
        // Logo circle
        val dpLogoSize = 72.0f
        val logoSized = Modifier.size(dpLogoSize.dp)
        val logoClipped = logoSized.clip(CircleShape)
        // The circle fill is primary at 15% alpha, so it reads lighter than the icon, which is
        // drawn in full primary.
        val backColor = theme.primary.copy(alpha = 0.15f)
        val logoCircle = logoClipped.background(
            backColor,
            RectangleShape
        )

        val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val boxKeyHash = currentKeyHash(composer, 0x0)
        val boxLocals = impl.currentCompositionLocalMap
        val boxMaterialized = composer.materialize(logoCircle)
        // This second node opens while the column is still open, so the logo box becomes the
        // column's first child.
        impl.startReusableNode()

        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }

        setNodeValue(composer, boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        setNodeValue(composer, boxLocals, ComposeUiNode.SetResolvedCompositionLocals)

        if (impl.inserting || !(impl.rememberedValue() == boxKeyHash)) {
            setNodeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
        }

        setNodeValue(composer, boxMaterialized, ComposeUiNode.SetModifier)
        (@Composable { Icon(icon, null, Modifier.size(40.dp), theme.primary) } as (Composer, Int) -> Unit)(composer, 0x1B0)
        // Closes only the logo box; the spacers, texts and button that follow are emitted into the
        // column.
        impl.endNode()
        (@Composable { Spacer(Modifier.height(16.dp)) } as (Composer, Int) -> Unit)(composer, 0x6)
        (@Composable { Text(title, color = theme.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center) } as (Composer, Int) -> Unit)(composer, 0x30C00)
        (@Composable { Spacer(Modifier.height(8.dp)) } as (Composer, Int) -> Unit)(composer, 0x6)
        (@Composable { Text(subtitle, color = theme.textSecondary, fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 20.sp) } as (Composer, Int) -> Unit)(composer, 0xC00)
        (@Composable { Spacer(Modifier.height(24.dp)) } as (Composer, Int) -> Unit)(composer, 0x6)
        // The button spans the column's inner width, which is the full width less 24 dp of padding
        // on each side, at a fixed 50 dp height.
        val buttonModifier = Modifier.fillMaxWidth(1f).height(50.dp)
        val contentColor = theme.onPrimary
        // buttonColors takes the container color first and the content color second, so the button
        // fills with primary and draws its label in onPrimary.
        val btnColors = (@Composable { ButtonDefaults.buttonColors(theme.primary, contentColor) } as (Composer, Int) -> ButtonColors)(composer, 0x0)
        val shape = RoundedCornerShape(12.dp)
        val buttonContent = PaywallComposables.buttonContent
        (@Composable { Button(onPurchase, buttonModifier, true, shape, btnColors, content = buttonContent) } as (Composer, Int) -> Unit)(composer, 0x30000030)
        // Closes the column opened by the first impl.startReusableNode(); the inner box must already be closed.
        impl.endNode()
    }
}

/** The paywall button's label. */
object PaywallComposables {
    /**
     * Held as one shared lambda, so every PaywallBody passes the same content instance to Button.
     */
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Continue", fontWeight = FontWeight.Bold) }
}

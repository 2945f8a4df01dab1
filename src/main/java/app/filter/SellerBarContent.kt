/*
 * Renders a full-width column on a gradient background, with a rounded search field above a
 * horizontally scrolling row that holds a single contact chip. Every text edit goes straight to
 * onSearch, which the trailing icon also receives, so the caller owns the text and feeds it back
 * through query. The border color and both icons depend on whether query is empty. Pressing the
 * keyboard's search action only clears focus through focusManager and does not call onSearch.
 */
package app.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

@Composable
operator fun SellerBarContent.invoke() {
    // The gradient runs from the palette background on the left to the surface color at 60%
    // opacity on the right, so the right edge is partly translucent.
    val gradient = Brush.horizontalGradient(
        listOf(palette.background,
               palette.surface.copy(alpha = 0.6f))
    )
    Box(
        modifier = Modifier.fillMaxWidth().background(gradient)
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 14.dp)) {
            // Full-width search bar
            val borderColor = if (query.isNotEmpty())
                // A non-empty query gives a stronger primary outline at 0.8 alpha, and an empty
                // one falls back to muted at 0.5, so typing a single character flips the border
                // color.
                palette.primary.copy(alpha = 0.8f)
            else
                palette.muted.copy(alpha = 0.5f)
            // The border and the field share a 25dp corner radius, half the 50dp height, which
            // gives a pill outline. The transparent indicator colors hide the default underline so
            // that only this border shows.
            TextField(
                value         = query,
                onValueChange = onSearch,
                modifier      = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(50.dp)
                    .border(1.dp, borderColor, RoundedCornerShape(25.dp)),
                placeholder   = { SearchPlaceholder(palette = palette) },
                leadingIcon   = { SearchLeadingIcon(query = query, palette = palette) },
                trailingIcon  = { SearchTrailingIcon(query = query, onSearch = onSearch, palette = palette) },
                singleLine    = true,
                shape         = RoundedCornerShape(25.dp),
                colors        = TextFieldDefaults.colors(
                    focusedTextColor        = palette.text,
                    unfocusedTextColor      = palette.text,
                    focusedContainerColor   = palette.surface,
                    unfocusedContainerColor = palette.surface,
                    cursorColor             = palette.primary,
                    focusedIndicatorColor   = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = androidx.compose.foundation.text.KeyboardActions(
                    onSearch = { focusManager.clearFocus() }
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Action row
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The chip takes contactEmail, palette, view and onContactClick directly from the
                // receiver.
                item { ContactChip(email = contactEmail, palette = palette, view = view, onClick = onContactClick) }
            }
        }
    }
}

/*
 * Overlay composables for the main screen: a seller-rating body that passes stars and review text
 * to FeedViewModel, a full-screen call view, a search prompt whose query field the caller drives,
 * and a message banner that can be closed. The call view, prompt and banner take their colours
 * from the brand theme. Each hands user actions back through its callbacks. The only state held
 * here is the rating body's remembered stars and text.
 */
package app.feed2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** The rating sheet's body for navState's reviewSellerId/reviewListingId: stars, review, submit. */
@Composable
fun ReviewContent(sellerId: String, listingId: String, viewModel: FeedViewModel, onDone: () -> Unit, brand: AppTheme) {
    val context = LocalContext.current
    // Stars start at 0 and the review starts empty; both last only while this content stays
    // composed.
    val rating = remember { mutableFloatStateOf(0f) }
    val review = remember { mutableStateOf("") }
    RateSellerSheet(rating, review) { stars, text ->
        viewModel.submitRating(context, sellerId, listingId, stars, text)
        // onDone runs in the same callback, straight after submitRating is called.
        onDone()
    }
}

/** Full-screen call view with an End button. */
@Composable
fun ActiveCallOverlay(brand: AppTheme, onEndCall: () -> Unit) {
    Box(Modifier.fillMaxSize().background(brand.background), contentAlignment = Alignment.Center) {
        Button(
            onClick = onEndCall,
            colors = ButtonDefaults.buttonColors(containerColor = brand.error, contentColor = brand.onPrimary)
        ) { Text("End call") }
    }
}

/** Offers to continue to a search: the query can be refined, continued with, or dismissed. */
@Composable
fun ContextualPivotOverlay(
    contextualPrompt: String,
    prefilledQuery: String,
    onContinue: (Any?, String) -> Unit,
    onRefine: (String) -> Unit,
    onDismiss: () -> Unit,
    brand: AppTheme
) {
    Column(
        Modifier.fillMaxWidth().background(brand.surface, RoundedCornerShape(16.dp)).padding(16.dp)
    ) {
        Text(contextualPrompt, color = brand.textPrimary)
        Spacer(Modifier.height(8.dp))
        // The field shows prefilledQuery and only reports edits through onRefine, so typed text
        // appears only once the caller passes the new query back in.
        OutlinedTextField(value = prefilledQuery, onValueChange = onRefine, modifier = Modifier.fillMaxWidth())
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text("Dismiss", color = brand.textSecondary) }
            // Continue passes null as the first argument, together with the query as currently
            // shown.
            TextButton(onClick = { onContinue(null, prefilledQuery) }) { Text("Continue", color = brand.primary) }
        }
    }
}

/** A banner with the message and a close button. */
@Composable
fun MessageBanner(message: String, brand: AppTheme, onDismiss: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().background(brand.surfaceVariant).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the message the remaining width, so the OK button keeps its place
        // however long the text is.
        Text(message, color = brand.textPrimary, modifier = Modifier.weight(1f))
        TextButton(onClick = onDismiss) { Text("OK", color = brand.primary) }
    }
}

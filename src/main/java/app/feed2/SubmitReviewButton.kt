/*
 * Supplies a bold "Submit Review" text as button content, shaped to fit a slot that passes a
 * RowScope.
 */
package app.feed2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

private object SubmitReviewButton : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(buttonScope: RowScope) {
        Text("Submit Review", fontWeight = FontWeight.Bold)
    }
}

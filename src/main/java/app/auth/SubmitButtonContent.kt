/*
 * Shows one of two states of a submit button's content: a small progress spinner while loading,
 * otherwise a semibold "Submit Reference" label. The loading flag is a val, so switching states
 * requires constructing a new instance with the new value.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

class SubmitButtonContent(
    val loading: Boolean,
    val palette: app.theme.AppTheme,
): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope
    ) {
            if (loading) {
                // The 20dp spinner with a 2dp stroke is drawn in palette.onPrimary and replaces
                // the label entirely rather than sitting beside it.
                CircularProgressIndicator(
                    modifier = Modifier.size(
                        20.dp
                    ),
                    color = palette.onPrimary,
                    strokeWidth = 2.dp
                )
            }
            else {
                Text(
                    text = "Submit Reference",
                    fontWeight = FontWeight.SemiBold
                )
            }
    }
}

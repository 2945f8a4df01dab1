/*
 * Compose sheet content for rating a seller: a row of five star buttons writes a 1 to 5 value into
 * the caller-owned rating state, a text field edits the caller-owned review text, and the submit
 * button hands both current values to onSubmitted. Because both states belong to the caller, the
 * sheet keeps no values of its own and the caller decides whether to reset them after submission.
 */
package app.feed2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun RateSellerSheet(
    rating: MutableFloatState,
    review: MutableState<String>,
    onSubmitted: (Float, String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 20.dp)
    ) {
        Text(
            "Rate this Seller",
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onSurface
        )
        Spacer(Modifier.height(8.dp))

        // Star Rating
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // The star index is zero-based, so tapping the third star (index 2) sets the rating to
            // 3f.
            repeat(5) { index ->
                IconButton(onClick = { rating.floatValue = (index + 1).toFloat() }) {
                    // A star is gold when its index is below the rating: with a rating of 3f,
                    // indices 0, 1 and 2 light up, and at 0f none do.
                    Icon(
                        imageVector = Icons.Default.Star,
                        contentDescription = null,
                        tint = if (index < rating.floatValue) Color(0xFFFFD700) else Color(0xFFDDDDDD),
                        modifier = Modifier.size(40.dp)
                    )
                }
            }
        }

        Spacer(Modifier.height(12.dp))

        // Every keystroke writes straight into the shared review state; maxLines limits the
        // visible height to three lines, not the length of the text.
        OutlinedTextField(
            value = review.value,
            onValueChange = { review.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Review") },
            maxLines = 3,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color(0xFFE5C158)
            )
        )

        Spacer(Modifier.height(20.dp))

        // Submit stays disabled until a star has been tapped, because the rating must be above 0f;
        // the click passes the values as they are at that moment.
        Button(
            onClick = { onSubmitted(rating.floatValue, review.value) },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            shape = RoundedCornerShape(12.dp),
            enabled = rating.floatValue > 0f,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFE5C158),
                contentColor = Color.Black
            )
        ) {
            Text("Submit", color = Color(0xFF222222))
        }
    }
}

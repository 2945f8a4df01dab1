package app.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp

class SubmitButtonContent(val state: ProfileViewModel) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Steps below 4 say Continue; step 4 or higher shows the submit label. For example, 3
        // gives Continue and 4 gives Submit Application.
        Text(
            text = if (state.totalSteps.intValue < 4) "Continue" else "Submit Application", fontSize = 12.sp, fontWeight = FontWeight.Bold
        )
    }
}

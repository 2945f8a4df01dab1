package app.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

object CancelButtonContent : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Holds no state, so one shared object serves every Cancel button.
        Text(text = "Cancel", fontWeight = FontWeight.SemiBold)
    }
}

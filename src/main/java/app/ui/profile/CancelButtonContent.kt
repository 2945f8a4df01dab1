package app.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

object CancelButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Holds no state, so one shared object serves every Cancel button.
        Text(text = "Cancel", fontWeight = Y0.l.f)
    }
}

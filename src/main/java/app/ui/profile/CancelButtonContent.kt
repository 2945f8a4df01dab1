/*
 * Supplies the "Cancel" label for a button row by casting a composable lambda to (Composer, Int)
 * -> Unit and calling it directly with the caller's composer and a changed value of 0.
 */
package app.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

object CancelButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (@Composable {
        Text(text = "Cancel", fontWeight = FontWeight.SemiBold)
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

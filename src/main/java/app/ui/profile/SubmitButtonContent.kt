/*
 * Supplies the primary button label from the wizard page, using the same explicit-Composer
 * cast-and-call pattern as the cancel label.
 */
package app.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer

class SubmitButtonContent(val state: ProfileViewModel) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (@Composable {
        // Pages below 4 read "Continue", and page 4 or above reads "Submit Application". For
        // example, page 3 gives "Continue" and page 4 gives the submit text.
        Text(
            text = if (state.wizardPage.intValue < 4) "Continue" else "Submit Application", fontSize = 12.sp, fontWeight = FontWeight.Bold
        )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/*
 * Row content for a save button: a single bold Save text, given as an object implementing the
 * composable RowScope function type.
 */
package app.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

public object SaveButtonContent : @Composable (RowScope) -> Unit {
  @Composable
  public override operator fun invoke(
    scope: RowScope,
  ) {
    Text(
      text = "Save",
      fontWeight = FontWeight.Bold,
    )
  }
}

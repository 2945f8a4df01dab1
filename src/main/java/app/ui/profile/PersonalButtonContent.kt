/*
 * Fills a button's row with a 16dp person icon, a 6dp gap and the word Personal in 12sp normal
 * weight. It is an object implementing the composable RowScope content type, so one instance can
 * be passed directly as a button's content. The caller's row places the three children side by
 * side.
 */
package app.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

public object PersonalButtonContent : @Composable (RowScope) -> Unit {
  @Composable
  public override operator fun invoke(
    scope: RowScope,
  ) {
    // With a null description, screen readers skip the icon and read only the Personal text.
    Icon(
      imageVector = Icons.Filled.Person,
      contentDescription = null,
      modifier = Modifier.size(16.dp),
    )
    Spacer(
      modifier = Modifier.width(6.dp),
    )
    Text(
      text = "Personal",
      fontSize = 12.sp,
      fontWeight = FontWeight.Normal,
    )
  }
}

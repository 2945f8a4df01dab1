/*
 * Draws a small pill-shaped handle: a Box with padding, a fixed width and height, and a
 * colour-scheme fill faded by alpha, clipped to a circle shape. A single shared instance serves
 * wherever a composable lambda taking a composer and changed flags is expected.
 */
package app.feed2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialTheme;
import app.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class DragHandleContent implements kotlin.jvm.functions.Function2 {
   public static final DragHandleContent instance = new DragHandleContent();

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // When the low two bits of changed equal 2 and the composer reports that it is skipping, the
      // body is skipped; otherwise the Box is emitted.
      if ((changed & 3) == 2) {
         ComposerImpl skipping = (ComposerImpl)composer;
         if (skipping.getSkipping()) {
            skipping.skipToGroupEnd();
            return;
         }
      }

      // Drag handle whose fill is a color-scheme color at 0.35 alpha. It has no inputs, so it is
      // redrawn only when the theme changes.
      BoxKt.Box(JavaCompose.background_bw27NRU(JavaCompose.height_3ABfNKs(JavaCompose.width_3ABfNKs(JavaCompose.padding_qDBjuR0(Modifier.Companion, 0.0F, 10, 0.0F, 6), 42), 5), JavaCompose.colorWithAlpha(JavaCompose.onSurfaceVariantOf(MaterialTheme.INSTANCE.getColorScheme(composer, 0)), 0.35F), RoundedCornerShapeKt.getCircleShape()), composer, 0);
   }
}

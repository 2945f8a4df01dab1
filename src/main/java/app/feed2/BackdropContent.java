package app.feed2;

import layout.BoxKt;
import material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import ui.Modifier;

public final class BackdropContent implements kotlin.jvm.functions.Function2 {
   public static final BackdropContent instance = new BackdropContent();

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      if ((changed & 3) == 2) {
         ComposerImpl skipping = (ComposerImpl)composer;
         if (skipping.getSkipping()) {
            skipping.skipToGroupEnd();
            return;
         }
      }

      // Backdrop box whose fill is a color-scheme color at 0.35 alpha. It has no inputs, so it is
      // redrawn only when the theme changes.
      BoxKt.Box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.a_2.l(Modifier.Companion, 0.0F, 10, 0.0F, 6, 5), 42), 5), s0.t_2.b(MaterialTheme.INSTANCE.getColorScheme(composer, 0).s, 0.35F), K.f_2.a), composer, 0);
   }
}

/*
 * Composable body that draws the fixed hint text for the optional review comment. Its single
 * instance is wrapped as a lambda in ComposableSingletons.
 */
package app.feed2;

import app.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

public final class CommentHintText implements kotlin.jvm.functions.Function2 {
   public static final CommentHintText instance = new CommentHintText();

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // When nothing changed and the composer can skip, the text from the previous pass is kept
      // and nothing is redrawn.
      if ((changed & 3) == 2) {
         ComposerImpl skipping = (ComposerImpl)composer;
         if (skipping.getSkipping()) {
            skipping.skipToGroupEnd();
            return;
         }
      }

      JavaCompose.Text__4IGK_g("Leave a comment (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
   }
}

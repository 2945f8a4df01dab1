/*
 * Composable body that draws nothing; ComposableSingletons wraps it as emptyContentLambda for
 * slots that need a lambda but no content.
 */
package app.feed2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

public final class EmptyContent implements kotlin.jvm.functions.Function2 {
   public static final EmptyContent instance = new EmptyContent();

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // No return follows the skip, because nothing is emitted either way.
      if ((changed & 3) == 2) {
         ComposerImpl skipping = (ComposerImpl)composer;
         if (skipping.getSkipping()) {
            skipping.skipToGroupEnd();
         }
      }
   }
}

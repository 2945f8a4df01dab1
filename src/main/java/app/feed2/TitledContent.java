/*
 * Restart lambda for UnauthenticatedState that replays the saved message, sign-in callback and
 * both flag values. The flags argument passed in is only null-checked through the unboxing cast
 * and is never used.
 */
package app.feed2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class TitledContent implements kotlin.jvm.functions.Function2 {
   public final String message;
   public final kotlin.jvm.functions.Function0 onSignIn;
   public final int changed;
   public final int defaults;

   public TitledContent(String message, kotlin.jvm.functions.Function0 onSignIn, int changed, int defaults) {
      super();
      this.message = message;
      this.onSignIn = onSignIn;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)flagsArg).getClass();
      int changed = this.changed;
      int defaults = this.defaults;
      MainScreenKt.UnauthenticatedState(this.message, this.onSignIn, composer, changed, defaults);
      return Unit.INSTANCE;
   }
}

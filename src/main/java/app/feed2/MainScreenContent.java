/*
 * Restart lambda shared by two composables: variant 0 runs MainScreen again and any other variant
 * runs CreateTabIcon again, each with the flags saved at construction.
 */
package app.feed2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class MainScreenContent implements kotlin.jvm.functions.Function2 {
   public final int variant;
   public final int changedFlags;

   public MainScreenContent(int changedFlags, int variant) {
      super();
      this.variant = variant;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      int variant = this.variant;
      Composer composer = (Composer)composerArg;
      Integer flags = (Integer)flagsArg;
      switch(variant) {
         case 0:
            flags.intValue();
            // The saved flags get their lowest bit set before updateChangedFlags adjusts them,
            // while CreateTabIcon receives them unchanged. The incoming flags are only unboxed.
            MainScreenKt.MainScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
         default:
            flags.getClass();
            MainScreenKt.CreateTabIcon(composer, this.changedFlags);
            return Unit.INSTANCE;
      }
   }
}

package app.feed2;

import runtime.Composer;
import stdlib.Unit;

/**
 * Restart lambda for renderTabContainer. It replays both captured booleans, the content lambda and
 * the saved flags, and ignores the incoming flag value except for a null check.
 */
public final class FlaggedContent implements functions.Function2 {
   public final boolean primaryFlag;
   public final boolean secondaryFlag;
   public final functions.Function2 content;
   public final int changed;

   public FlaggedContent(boolean primaryFlag, boolean secondaryFlag, functions.Function2 content, int changed) {
      super();
      this.primaryFlag = primaryFlag;
      this.secondaryFlag = secondaryFlag;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)flagsArg).getClass();
      functions.Function2 content = this.content;
      int changed = this.changed;
      MainScreenKt.renderTabContainer(this.primaryFlag, this.secondaryFlag, content, composer, changed);
      return Unit.INSTANCE;
   }
}

package app.feed2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Restart lambda for TabContainer. It replays both captured booleans, the content lambda and
 * the saved flags, and ignores the incoming flag value except for a null check.
 */
public final class FlaggedContent implements kotlin.jvm.functions.Function2 {
   public final boolean isSelected;
   public final boolean hasBeenSelected;
   public final kotlin.jvm.functions.Function2 content;
   public final int changed;

   public FlaggedContent(boolean isSelected, boolean hasBeenSelected, kotlin.jvm.functions.Function2 content, int changed) {
      super();
      this.isSelected = isSelected;
      this.hasBeenSelected = hasBeenSelected;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)flagsArg).getClass();
      kotlin.jvm.functions.Function2 content = this.content;
      int changed = this.changed;
      MainScreenKt.TabContainer(this.isSelected, this.hasBeenSelected, content, composer, changed);
      return Unit.INSTANCE;
   }
}

package app.feed2;

import kotlin.Unit;

/**
 * Tap action that expands or hides the sheet, as the flag captured when the action was built
 * says.
 */
public final class ScopedLaunchAction implements kotlin.jvm.functions.Function0 {
   public final kotlinx.coroutines.CoroutineScope scope;
   public final boolean expand;
   public final androidx.compose.material3.SheetState sheetState;

   public ScopedLaunchAction(kotlinx.coroutines.CoroutineScope scope, boolean expand, androidx.compose.material3.SheetState sheetState) {
      super();
      this.scope = scope;
      this.expand = expand;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke() {
      // Each call builds a fresh SheetVisibilityBlock, so repeated invocations launch it again.
      SheetVisibilityBlock block = new SheetVisibilityBlock(this.expand, this.sheetState, null);
      kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
      return Unit.INSTANCE;
   }
}

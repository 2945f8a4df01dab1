package app.feed2;

import kotlin.Unit;

/**
 * Tap action that starts a refresh with the flag and host state captured when the action was
 * built.
 */
public final class ScopedLaunchAction implements kotlin.jvm.functions.Function0 {
   public final kotlinx.coroutines.CoroutineScope scope;
   public final boolean refreshFlag;
   public final androidx.compose.material3.SheetState hostState;

   public ScopedLaunchAction(kotlinx.coroutines.CoroutineScope scope, boolean refreshFlag, androidx.compose.material3.SheetState hostState) {
      super();
      this.scope = scope;
      this.refreshFlag = refreshFlag;
      this.hostState = hostState;
   }

   @Override
   public final Object invoke() {
      // Each call builds a fresh RefreshBlock, so repeated invocations start repeated refreshes.
      RefreshBlock block = new RefreshBlock(this.refreshFlag, this.hostState, null);
      kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
      return Unit.INSTANCE;
   }
}

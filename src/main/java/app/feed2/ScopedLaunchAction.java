package app.feed2;

import kotlin.Unit;

/**
 * Tap action that starts a refresh with the flag and host state captured when the action was
 * built.
 */
public final class ScopedLaunchAction implements kotlin.jvm.functions.Function0 {
   public final b7.c_2 scope;
   public final boolean refreshFlag;
   public final W.d5 hostState;

   public ScopedLaunchAction(b7.c_2 scope, boolean refreshFlag, W.d5 hostState) {
      super();
      this.scope = scope;
      this.refreshFlag = refreshFlag;
      this.hostState = hostState;
   }

   @Override
   public final Object invoke() {
      // Each call builds a fresh RefreshBlock, so repeated invocations start repeated refreshes.
      RefreshBlock block = new RefreshBlock(this.refreshFlag, this.hostState, null);
      kotlinx.coroutines.D_2.v(this.scope, null, block, 3);
      return Unit.INSTANCE;
   }
}

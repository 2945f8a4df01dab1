package app.feed2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import kotlin.Unit;

/**
 * Effect body that copies the current int from flow into state.selectedTab. It reads once per
 * launch and returns without suspending.
 */
public final class StateCollector extends SuspendLambda implements kotlin.jvm.functions.Function2 {
   public final ScreenState state;
   public final State flow;

   public StateCollector(ScreenState state, State flow, Continuation completion) {
      super(2, completion);
      this.state = state;
      this.flow = flow;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new StateCollector(this.state, this.flow, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      StateCollector collector = (StateCollector)this.create((kotlinx.coroutines.CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      State flow = this.flow;
      ProvidableCompositionLocal local = LocalAutoplayEnabledKt.getLocalAutoplayEnabled();
      // A value in flow that is not a Number fails here with ClassCastException.
      int value = ((Number)flow.getValue()).intValue();
      this.state.selectedTab.setIntValue(value);
      return Unit.INSTANCE;
   }
}

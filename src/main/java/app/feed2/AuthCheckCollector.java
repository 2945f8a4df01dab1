package app.feed2;

import app.auth.AuthState;
import com.google.firebase.auth.FirebaseUser;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import kotlin.Unit;

/**
 * Effect body that refreshes the following feed once per launch, but only for a signed-in,
 * non-anonymous user.
 */
public final class AuthCheckCollector extends SuspendLambda implements kotlin.jvm.functions.Function2 {
   public final State authState;
   public final FeedViewModel viewModel;

   public AuthCheckCollector(FeedViewModel viewModel, State authState, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.authState = authState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AuthCheckCollector(this.viewModel, this.authState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      AuthCheckCollector collector = (AuthCheckCollector)this.create((kotlinx.coroutines.CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      ProvidableCompositionLocal local = LocalAutoplayEnabledKt.getLocalAutoplayEnabled();
      State authState = this.authState;
      boolean authenticated = ((AuthState)authState.getValue()).isAuthenticated;
      if (authenticated) {
         FirebaseUser user = ((AuthState)authState.getValue()).user;
         // A missing or anonymous user skips the refresh even when isAuthenticated is true.
         // authState is read a second time here, so the latest value is used.
         if (user != null && !user.isAnonymous()) {
            this.viewModel.refreshFollowingFeed();
         }
      }

      return Unit.INSTANCE;
   }
}

/*
 * Wraps the feed tab in a provider for LocalAutoplayEnabled and composes FeedContent inside it.
 * Because selectedTab is snapshot state read here, a change to it recomposes this lambda and
 * updates the provided value. FeedContent receives the same five captured values this class was
 * built with.
 */
package app.feed2;

import app.auth.AuthViewModel;
import app.playback.PlayerPool;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.Unit;

/**
 * Wraps the feed so everything inside FeedContent can read whether selectedTab is still 0.
 */
public final class LocalizedContent implements kotlin.jvm.functions.Function2 {
   public final AuthViewModel authViewModel;
   public final PlayerPool playerPool;
   public final FeedViewModel viewModel;
   public final ScreenState state;
   public final kotlin.jvm.functions.Function0 onAuthRequired;

   public LocalizedContent(PlayerPool playerPool, kotlin.jvm.functions.Function0 onAuthRequired, AuthViewModel authViewModel, FeedViewModel viewModel, ScreenState state) {
      super();
      this.state = state;
      this.viewModel = viewModel;
      this.authViewModel = authViewModel;
      this.playerPool = playerPool;
      this.onAuthRequired = onAuthRequired;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // Skipping happens when the low two bits of changed equal 2 and the composer allows it; the
      // value provided on the last pass then stays in place.
      if ((changed & 3) == 2) {
         ComposerImpl skipping = (ComposerImpl)composer;
         if (skipping.getSkipping()) {
            skipping.skipToGroupEnd();
            return;
         }
      }

      ProvidableCompositionLocal local = LocalAutoplayEnabledKt.getLocalAutoplayEnabled();
      ScreenState state = this.state;
      // Provides true only while selectedTab is 0, its initial value. After StateCollector stores a
      // nonzero value, the subtree sees false.
      ProvidedValue provided = local.provides(state.selectedTab.getIntValue() == 0);
      // FeedContent is rebuilt with this pass's captures each time. rememberComposableLambda keeps
      // one lambda under a fixed key and updates its body, so the provider's content stays the
      // same object across recompositions.
      CompositionLocalKt.CompositionLocalProvider(provided, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-770178634, true, new FeedContent(this.playerPool, this.onAuthRequired, this.authViewModel, this.viewModel, state), composer, 54), composer, 56);
   }
}

/*
 * Feed tab body that builds two FeedSelectionCallback objects over the shared ScreenState and view
 * model. It hands them to FeedScreen along with the auth view model, the player pool and the
 * auth-required callback. Each callback lives in its own replace group and is remembered against
 * the state, so recompositions with the same state reuse the stored instances.
 */
package app.feed2;

import app.auth.AuthViewModel;
import app.feed.FeedScreenKt;
import app.playback.PlayerPool;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

public final class FeedContent implements kotlin.jvm.functions.Function2 {
   public final PlayerPool playerPool;
   public final kotlin.jvm.functions.Function0 onAuthRequired;
   public final AuthViewModel authViewModel;
   public final FeedViewModel viewModel;
   public final ScreenState state;

   public FeedContent(PlayerPool playerPool, kotlin.jvm.functions.Function0 onAuthRequired, AuthViewModel authViewModel, FeedViewModel viewModel, ScreenState state) {
      super();
      this.viewModel = viewModel;
      this.authViewModel = authViewModel;
      this.playerPool = playerPool;
      this.onAuthRequired = onAuthRequired;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      if ((changed & 3) == 2) {
         ComposerImpl skipping = (ComposerImpl)composer;
         if (skipping.getSkipping()) {
            skipping.skipToGroupEnd();
            return;
         }
      }

      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceGroup(-715375854);
      ScreenState state = this.state;
      // changed compares state with the value stored last time, and the callback is rebuilt only
      // when it differs or on first composition. The captured viewModel is not part of the key, so
      // a new view model paired with the same state keeps the old callback.
      boolean stateChanged = composerImpl.changed(state);
      Object remembered = composerImpl.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (stateChanged || remembered == empty) {
         remembered = new FeedSelectionCallback(state, 1, this.viewModel);
         composerImpl.updateRememberedValue(remembered);
      }

      kotlin.jvm.functions.Function1 listingDetailCallback = (kotlin.jvm.functions.Function1)remembered;
      composerImpl.endReplaceGroup();
      composerImpl.startReplaceGroup(-715373050);
      // Each changed call checks and stores its own slot, so the second group repeats the call
      // rather than reusing stateChanged.
      boolean stateChangedAgain = composerImpl.changed(state);
      Object rememberedSecond = composerImpl.rememberedValue();
      if (stateChangedAgain || rememberedSecond == empty) {
         // Code 2 instead of 1 selects the other action inside FeedSelectionCallback.
         rememberedSecond = new FeedSelectionCallback(state, 2, this.viewModel);
         composerImpl.updateRememberedValue(rememberedSecond);
      }

      kotlin.jvm.functions.Function1 sellerCallback = (kotlin.jvm.functions.Function1)rememberedSecond;
      composerImpl.endReplaceGroup();
      FeedViewModel viewModel = this.viewModel;
      AuthViewModel authViewModel = this.authViewModel;
      kotlin.jvm.functions.Function0 onAuthRequired = this.onAuthRequired;
      // The two remembered callbacks go in as the fifth and sixth arguments, and the null fills
      // the seventh.
      FeedScreenKt.FeedScreen(viewModel, authViewModel, this.playerPool, onAuthRequired, listingDetailCallback, sellerCallback, null, composerImpl, 3072, 64);
   }
}

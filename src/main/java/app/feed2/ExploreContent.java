/*
 * Remembers one SelectListingCallback per FeedViewModel instance and passes it, together with that
 * view model, to ExploreScreen.
 */
package app.feed2;

import app.filter.ExploreKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

/**
 * Explore tab body. It gives ExploreScreen a listing callback tied to the current view model.
 */
public final class ExploreContent implements kotlin.jvm.functions.Function2 {
   public final FeedViewModel viewModel;

   public ExploreContent(FeedViewModel viewModel) {
      super();
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // The body is skipped when the low two bits of changed equal 2 and the composer allows
      // skipping.
      if ((changed & 3) == 2) {
         ComposerImpl skipping = (ComposerImpl)composer;
         if (skipping.getSkipping()) {
            skipping.skipToGroupEnd();
            return;
         }
      }

      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceGroup(1457998672);
      FeedViewModel viewModel = this.viewModel;
      // changedInstance compares by reference, so a different FeedViewModel instance rebuilds the
      // listing callback.
      boolean instanceChanged = composerImpl.changedInstance(viewModel);
      Object remembered = composerImpl.rememberedValue();
      // The callback is rebuilt when the view model instance changes, or on first composition
      // while the slot still holds the empty marker. Otherwise the stored instance is reused, so
      // ExploreScreen sees a stable callback across recompositions.
      if (instanceChanged || remembered == Composer.Companion.getEmpty()) {
         remembered = new SelectListingCallback(viewModel, 0);
         composerImpl.updateRememberedValue(remembered);
      }

      kotlin.jvm.functions.Function1 selectListingCallback = (kotlin.jvm.functions.Function1)remembered;
      // The replace group closes before ExploreScreen is called, which keeps the remembered slot
      // apart from ExploreScreen's own slots.
      composerImpl.endReplaceGroup();
      ExploreKt.ExploreScreen(viewModel, selectListingCallback, composerImpl, 0);
   }
}

/*
 * Profile tab body. A signed-in user gets ProfileScreen with three remembered callbacks, and a
 * signed-out user gets an UnauthenticatedState prompt. The sign-out action is keyed on the
 * AuthViewModel instance, the listing callback on the FeedViewModel instance and the credits
 * action on the ScreenState value, each in its own nested replace group inside the branch group.
 * The outer group keys differ per branch, so a change of sign-in status replaces the slots rather
 * than reusing them.
 */
package app.feed2;

import app.auth.AuthViewModel;
import app.auth.GoogleClientAction;
import app.ui.profile.ProfileComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

public final class ProfileContent implements kotlin.jvm.functions.Function2 {
   public final ScreenState state;
   public final FeedViewModel viewModel;
   /**
    * Fixed at construction, so the branch changes only when a new ProfileContent is built.
    */
   public final boolean isSignedOut;
   public final AuthViewModel authViewModel;
   public final kotlin.jvm.functions.Function0 onSignIn;

   public ProfileContent(boolean isSignedOut, FeedViewModel viewModel, AuthViewModel authViewModel, ScreenState state, kotlin.jvm.functions.Function0 onSignIn) {
      super();
      this.isSignedOut = isSignedOut;
      this.viewModel = viewModel;
      this.authViewModel = authViewModel;
      this.state = state;
      this.onSignIn = onSignIn;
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

      if (!this.isSignedOut) {
         ComposerImpl composerImpl = (ComposerImpl)composer;
         composerImpl.startReplaceGroup(-2045609070);
         composerImpl.startReplaceGroup(1458038563);
         AuthViewModel authViewModel = this.authViewModel;
         // A different AuthViewModel instance rebuilds the sign-out action; the same instance keeps
         // the remembered one.
         boolean authChanged = composerImpl.changedInstance(authViewModel);
         Object remembered = composerImpl.rememberedValue();
         // The empty marker is fetched once and reused for all three remembered checks in this
         // branch.
         Object empty = Composer.Companion.getEmpty();
         if (authChanged || remembered == empty) {
            remembered = new GoogleClientAction(authViewModel, 1);
            composerImpl.updateRememberedValue(remembered);
         }

         kotlin.jvm.functions.Function0 signOutAction = (kotlin.jvm.functions.Function0)remembered;
         composerImpl.endReplaceGroup();
         composerImpl.startReplaceGroup(1458040912);
         FeedViewModel viewModel = this.viewModel;
         boolean viewModelChanged = composerImpl.changedInstance(viewModel);
         Object rememberedText = composerImpl.rememberedValue();
         // Rebuilt only for a new view model instance, matching ExploreContent's listing callback
         // with code 1 instead of 0.
         if (viewModelChanged || rememberedText == empty) {
            rememberedText = new SelectListingCallback(viewModel, 1);
            composerImpl.updateRememberedValue(rememberedText);
         }

         kotlin.jvm.functions.Function1 selectListingCallback = (kotlin.jvm.functions.Function1)rememberedText;
         composerImpl.endReplaceGroup();
         composerImpl.startReplaceGroup(1458043880);
         ScreenState state = this.state;
         // changed compares by equality rather than identity. ScreenState defines no equals of its
         // own, so in practice this is still an identity check.
         boolean stateChanged = composerImpl.changed(state);
         Object rememberedAction = composerImpl.rememberedValue();
         if (stateChanged || rememberedAction == empty) {
            // Code 10 makes StateAction call setCreditsSheetOpen(true) on this state.
            rememberedAction = new StateAction(state, 10);
            composerImpl.updateRememberedValue(rememberedAction);
         }

         kotlin.jvm.functions.Function0 openCreditsAction = (kotlin.jvm.functions.Function0)rememberedAction;
         composerImpl.endReplaceGroup();
         // signOutAction, selectListingCallback and openCreditsAction fill the fourth, fifth and
         // seventh parameters, and the nulls fill the second, third and sixth.
         ProfileComponents.ProfileScreen(viewModel, null, null, signOutAction, selectListingCallback, null, openCreditsAction, composerImpl, 384, 34);
         composerImpl.endReplaceGroup();
      } else {
         ComposerImpl composerImpl = (ComposerImpl)composer;
         composerImpl.startReplaceGroup(-2045189733);
         // Same prompt as the inbox tab, with the profile message.
         MainScreenKt.UnauthenticatedState("Please sign in to view profile", this.onSignIn, composerImpl, 0, 0);
         composerImpl.endReplaceGroup();
      }
   }
}

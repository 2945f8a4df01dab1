/*
 * Inbox tab body that shows InboxScreen to a signed-in user, and otherwise an UnauthenticatedState
 * prompt wired to the given sign-in callback. Each branch opens its own replace group, so
 * switching between signed in and signed out discards the other branch's slots instead of mixing
 * them.
 */
package app.feed2;

import app.chat.ui.InboxUiKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

public final class InboxContent implements kotlin.jvm.functions.Function2 {
   public final ScreenState state;
   public final boolean isSignedOut;
   public final kotlin.jvm.functions.Function0 onSignIn;

   public InboxContent(boolean isSignedOut, ScreenState state, kotlin.jvm.functions.Function0 onSignIn) {
      super();
      this.isSignedOut = isSignedOut;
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

      // isSignedOut is fixed at construction, so switching branches takes a new InboxContent.
      if (!this.isSignedOut) {
         ComposerImpl composerImpl = (ComposerImpl)composer;
         composerImpl.startReplaceGroup(-2046386860);
         composerImpl.startReplaceGroup(1458010885);
         ScreenState state = this.state;
         // The CallbackAdapter is rebuilt only for a changed state or on first composition, then
         // reused so InboxScreen gets the same instance on each pass.
         boolean stateChanged = composerImpl.changed(state);
         Object remembered = composerImpl.rememberedValue();
         if (stateChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new CallbackAdapter(state, 0);
            composerImpl.updateRememberedValue(remembered);
         }

         kotlin.jvm.functions.Function2 adapter = (kotlin.jvm.functions.Function2)remembered;
         composerImpl.endReplaceGroup();
         InboxUiKt.InboxScreen(adapter, null, null, composerImpl, 0, 6);
         composerImpl.endReplaceGroup();
      } else {
         ComposerImpl composerImpl = (ComposerImpl)composer;
         composerImpl.startReplaceGroup(-2046061670);
         MainScreenKt.UnauthenticatedState("Please sign in to view messages", this.onSignIn, composerImpl, 0, 0);
         composerImpl.endReplaceGroup();
      }
   }
}

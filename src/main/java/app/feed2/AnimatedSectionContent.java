/*
 * Shows a section under AnimatedVisibility while none of the listed sheets, notices or selections
 * in ScreenState is active, and slides and fades it in and out. invoke reads the snapshot state
 * values during composition, so a change to any of them recomposes this lambda and flips
 * visibility. The enter and exit slide offsets are each remembered in their own replace group. The
 * visible body is a VisibilityContent built from the same state and callback.
 */
package app.feed2;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import app.JavaCompose;
import app.auth.OffsetLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

public final class AnimatedSectionContent implements kotlin.jvm.functions.Function2 {
   /**
    * Passed unchanged to VisibilityContent; this class never calls it.
    */
   public final kotlin.jvm.functions.Function1 callback;
   public final ScreenState state;

   public AnimatedSectionContent(ScreenState state, kotlin.jvm.functions.Function1 callback) {
      super();
      this.state = state;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // The body is skipped only when the low two bits of changed equal 2 and the composer reports
      // that it may skip; otherwise the section is composed again.
      if ((changed & 3) == 2) {
         ComposerImpl skipping = (ComposerImpl)composer;
         if (skipping.getSkipping()) {
            skipping.skipToGroupEnd();
            return;
         }
      }

      ScreenState state = this.state;
      boolean visible;
      // Same checks as hasActiveOverlay without the upload-flow flag, so an open upload flow alone does not hide
      // this section.
      if (!state.showCreditsSheet.getValue() && !state.showRatingSheet.getValue() && !state.isReviewing.getValue() && !state.isCheckingStatus.getValue() && state.selectedSellerId.getValue() == null && state.chatListingId.getValue() == null && state.previewConversationId.getValue() == null && state.ratingTarget.getValue() == null) {
         visible = true;
      } else {
         visible = false;
      }

      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceGroup(-622865647);
      Object remembered = composerImpl.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // The OffsetLambda is created on the first composition only and stored in the slot table, so
      // later passes hand the same instance to slideInVertically.
      if (remembered == empty) {
         remembered = new OffsetLambda(13);
         composerImpl.updateRememberedValue(remembered);
      }

      kotlin.jvm.functions.Function1 enterOffset = (kotlin.jvm.functions.Function1)remembered;
      composerImpl.endReplaceGroup();
      EnterTransition enter = JavaCompose.slideInVertically(enterOffset).plus(JavaCompose.fadeIn());
      composerImpl.startReplaceGroup(-622863023);
      Object rememberedExit = composerImpl.rememberedValue();
      // The exit offset is checked against the same empty marker fetched above and gets its own
      // slot, so it is remembered apart from the enter offset.
      if (rememberedExit == empty) {
         rememberedExit = new OffsetLambda(13);
         composerImpl.updateRememberedValue(rememberedExit);
      }

      kotlin.jvm.functions.Function1 exitOffset = (kotlin.jvm.functions.Function1)rememberedExit;
      composerImpl.endReplaceGroup();
      // The exit side pairs slideOutVertically with fadeOut, as enter pairs the slide with fadeIn.
      // The content lambda is remembered under a fixed key and updated with this pass's
      // VisibilityContent.
      AnimatedVisibilityKt.AnimatedVisibility(visible, null, enter, JavaCompose.slideOutVertically(exitOffset).plus(JavaCompose.fadeOut()), null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(686043493, true, new VisibilityContent(this.state, this.callback), composerImpl, 54), composerImpl, 200064, 18);
   }
}

/*
 * Zero-argument action whose integer code, fixed at construction, picks one change to a
 * ScreenState. The change closes a single sheet, notice or selection, opens or closes the auth
 * sheet, opens the credits sheet, clears the chat and preview values, or closes the topmost
 * overlay. Each call runs exactly one branch and returns Unit, so the same instance can be invoked
 * repeatedly.
 */
package app.feed2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateAction implements kotlin.jvm.functions.Function0 {
   public final ScreenState state;
   /**
    * Codes 0 to 14 each have a branch. Any other value falls to default, which clears the chat and
    * preview values just like code 14.
    */
   public final int action;

   public StateAction(ScreenState state, int action) {
      super();
      this.action = action;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.action) {
         case 0: {
            ScreenState screenState = this.state;
            screenState.isReviewing.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
         case 1: {
            ScreenState screenState = this.state;
            screenState.isCheckingStatus.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
         case 2:
            // Codes 2 and 11 both close the rating sheet, and codes 3 and 12 both close the
            // credits sheet.
            this.state.setRatingSheetOpen(false);
            return Unit.INSTANCE;
         case 3:
            this.state.setCreditsSheetOpen(false);
            return Unit.INSTANCE;
         // Priority order is upload flow, credits sheet, rating sheet, verification notice, payment
         // notice, seller, chat or preview, then rating target. With nothing open, nothing happens.
         case 4: {
            // Closes the topmost open overlay, one per call.
            ScreenState screenState = this.state;
            // The upload flow is checked first. With both the upload flow and the credits sheet
            // open, one call closes only the upload flow and a second call closes the credits
            // sheet.
            MutableState uploadFlowOpen = screenState.showUploadFlow;
            if ((Boolean)uploadFlowOpen.getValue()) {
               uploadFlowOpen.setValue(Boolean.FALSE);
            } else if (screenState.showCreditsSheet.getValue()) {
               screenState.setCreditsSheetOpen(false);
            } else if (screenState.showRatingSheet.getValue()) {
               screenState.setRatingSheetOpen(false);
            } else {
               MutableState reviewNoticeOpen = screenState.isReviewing;
               if ((Boolean)reviewNoticeOpen.getValue()) {
                  reviewNoticeOpen.setValue(Boolean.FALSE);
               } else {
                  MutableState paymentNoticeOpen = screenState.isCheckingStatus;
                  if ((Boolean)paymentNoticeOpen.getValue()) {
                     paymentNoticeOpen.setValue(Boolean.FALSE);
                  } else {
                     // A selected seller is cleared on its own; chat and preview values stay set
                     // until a later call.
                     MutableState sellerId = screenState.selectedSellerId;
                     if ((String)sellerId.getValue() != null) {
                        sellerId.setValue(null);
                     } else if (screenState.chatListingId.getValue() != null) {
                        // clearTransient clears all five chat and preview values, so a chat
                        // listing and a preview conversation that are both set go away in this one
                        // call.
                        screenState.clearTransient();
                     } else if (screenState.previewConversationId.getValue() != null) {
                        screenState.clearTransient();
                     } else {
                        MutableState ratingTarget = screenState.ratingTarget;
                        if ((kotlin.Pair)ratingTarget.getValue() != null) {
                           ratingTarget.setValue(null);
                        }
                     }
                  }
               }
            }

            return Unit.INSTANCE;
         }
         case 5: {
            ScreenState screenState = this.state;
            screenState.showUploadFlow.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
         case 6:
            this.state.bannerMessage.setValue(null);
            return Unit.INSTANCE;
         case 7: {
            ScreenState screenState = this.state;
            // Codes 7 and 9 open and close the auth sheet; no other code here touches
            // showAuthSheet.
            screenState.showAuthSheet.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         }
         case 8:
            this.state.ratingTarget.setValue(null);
            return Unit.INSTANCE;
         case 9: {
            ScreenState screenState = this.state;
            screenState.showAuthSheet.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }
         case 10:
            // Code 10 is the action ProfileContent remembers for its buy-credits callback.
            this.state.setCreditsSheetOpen(true);
            return Unit.INSTANCE;
         case 11:
            this.state.setRatingSheetOpen(false);
            return Unit.INSTANCE;
         case 12:
            this.state.setCreditsSheetOpen(false);
            return Unit.INSTANCE;
         case 13:
            // Clears only the seller, which is what case 4 does when the seller is the topmost
            // overlay.
            this.state.selectedSellerId.setValue(null);
            return Unit.INSTANCE;
         case 14:
            this.state.clearTransient();
            return Unit.INSTANCE;
         default:
            this.state.clearTransient();
            return Unit.INSTANCE;
      }
   }
}

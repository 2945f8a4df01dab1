package app.feed2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * One Function0 class backs many remembered callbacks, and the int code picks the effect. Only
 * codes 7 and 10 open something; code 14 and any unknown code clear transient texts.
 */
public final class StateAction implements kotlin.jvm.functions.Function0 {
   public final ScreenState state;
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
            Boolean hidden = Boolean.FALSE;
            screenState.isReviewing.setValue(hidden);
            return Unit.INSTANCE;
         }
         case 1: {
            ScreenState screenState = this.state;
            Boolean hidden = Boolean.FALSE;
            screenState.isCheckingStatus.setValue(hidden);
            return Unit.INSTANCE;
         }
         case 2:
            this.state.setSheetOpen(false);
            return Unit.INSTANCE;
         case 3:
            this.state.setMenuOpen(false);
            return Unit.INSTANCE;
         // Priority order is menu, sheet, filter, picker, confirm, search query, snackbar or
         // toast, then selection. With nothing active, the call does nothing.
         case 4: {
            // Closes the topmost open overlay, one per call.
            ScreenState screenState = this.state;
            MutableState menuOpen = screenState.showUploadFlow;
            if ((Boolean)menuOpen.getValue()) {
               menuOpen.setValue(Boolean.FALSE);
            } else if ((Boolean)screenState.showCreditsSheet.getValue()) {
               screenState.setMenuOpen(false);
            } else if ((Boolean)screenState.showRatingSheet.getValue()) {
               screenState.setSheetOpen(false);
            } else {
               MutableState pickerOpen = screenState.isReviewing;
               if ((Boolean)pickerOpen.getValue()) {
                  pickerOpen.setValue(Boolean.FALSE);
               } else {
                  MutableState confirmOpen = screenState.isCheckingStatus;
                  if ((Boolean)confirmOpen.getValue()) {
                     confirmOpen.setValue(Boolean.FALSE);
                  } else {
                     MutableState query = screenState.selectedSellerId;
                     if ((String)query.getValue() != null) {
                        query.setValue((Object)null);
                     } else if ((String)screenState.chatConversationId.getValue() != null) {
                        screenState.clearTransient();
                     } else if ((String)screenState.previewConversationId.getValue() != null) {
                        screenState.clearTransient();
                     } else {
                        MutableState selected = screenState.ratingTarget;
                        if ((kotlin.Pair)selected.getValue() != null) {
                           selected.setValue((Object)null);
                        }
                     }
                  }
               }
            }

            return Unit.INSTANCE;
         }
         case 5: {
            ScreenState screenState = this.state;
            Boolean hidden = Boolean.FALSE;
            screenState.showUploadFlow.setValue(hidden);
            return Unit.INSTANCE;
         }
         case 6:
            this.state.bannerMessage.setValue(null);
            return Unit.INSTANCE;
         case 7: {
            ScreenState screenState = this.state;
            Boolean shown = Boolean.TRUE;
            screenState.showAuthSheet.setValue(shown);
            return Unit.INSTANCE;
         }
         case 8:
            this.state.ratingTarget.setValue(null);
            return Unit.INSTANCE;
         case 9: {
            ScreenState screenState = this.state;
            Boolean hidden = Boolean.FALSE;
            screenState.showAuthSheet.setValue(hidden);
            return Unit.INSTANCE;
         }
         case 10:
            // Code 10 is the action ProfileContent remembers for its menu callback.
            this.state.setMenuOpen(true);
            return Unit.INSTANCE;
         case 11:
            this.state.setSheetOpen(false);
            return Unit.INSTANCE;
         case 12:
            this.state.setMenuOpen(false);
            return Unit.INSTANCE;
         case 13:
            this.state.selectedSellerId.setValue(null);
            return Unit.INSTANCE;
         case 14:
            this.state.clearTransient();
            return Unit.INSTANCE;
         // Unknown codes fall back to the same reset as code 14.
         default:
            this.state.clearTransient();
            return Unit.INSTANCE;
      }
   }
}

package app.feed2;

import runtime.MutableState;
import stdlib.Unit;

/**
 * One Function0 class backs many remembered callbacks, and the int code picks the effect. Only
 * codes 7 and 10 open something; code 14 and any unknown code clear transient texts.
 */
public final class StateAction implements functions.Function0 {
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
            screenState.isPickerOpen.setValue(hidden);
            return Unit.INSTANCE;
         }
         case 1: {
            ScreenState screenState = this.state;
            Boolean hidden = Boolean.FALSE;
            screenState.isConfirmOpen.setValue(hidden);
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
            MutableState menuOpen = screenState.isMenuOpen;
            if ((Boolean)menuOpen.getValue()) {
               menuOpen.setValue(Boolean.FALSE);
            } else if ((Boolean)screenState.isSheetOpen.getValue()) {
               screenState.setMenuOpen(false);
            } else if ((Boolean)screenState.isFilterOpen.getValue()) {
               screenState.setSheetOpen(false);
            } else {
               MutableState pickerOpen = screenState.isPickerOpen;
               if ((Boolean)pickerOpen.getValue()) {
                  pickerOpen.setValue(Boolean.FALSE);
               } else {
                  MutableState confirmOpen = screenState.isConfirmOpen;
                  if ((Boolean)confirmOpen.getValue()) {
                     confirmOpen.setValue(Boolean.FALSE);
                  } else {
                     MutableState query = screenState.searchQuery;
                     if ((String)query.getValue() != null) {
                        query.setValue((Object)null);
                     } else if ((String)screenState.snackbarText.getValue() != null) {
                        screenState.clearTransient();
                     } else if ((String)screenState.toastText.getValue() != null) {
                        screenState.clearTransient();
                     } else {
                        MutableState selected = screenState.selectedItem;
                        if ((B6.j_2)selected.getValue() != null) {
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
            screenState.isMenuOpen.setValue(hidden);
            return Unit.INSTANCE;
         }
         case 6:
            this.state.pendingMessage.setValue((Object)null);
            return Unit.INSTANCE;
         case 7: {
            ScreenState screenState = this.state;
            Boolean shown = Boolean.TRUE;
            screenState.showDialog.setValue(shown);
            return Unit.INSTANCE;
         }
         case 8:
            this.state.selectedItem.setValue((Object)null);
            return Unit.INSTANCE;
         case 9: {
            ScreenState screenState = this.state;
            Boolean hidden = Boolean.FALSE;
            screenState.showDialog.setValue(hidden);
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
            this.state.searchQuery.setValue((Object)null);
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

package app.feed2;

import runtime.MutableIntState;
import runtime.MutableState;
import runtime.SnapshotStateKt;

/**
 * Observable UI state for the main screen. Every open flag starts false, every text and selection
 * starts null, and generation starts at 0.
 */
public final class ScreenState {
   public final MutableState bannerText;
   public final MutableState draftText;
   public final MutableState isConfirmOpen;
   public final MutableState isFilterOpen;
   public final MutableState isMenuOpen;
   public final MutableState isPickerOpen;
   public final MutableState isSheetOpen;
   /**
    * LocalizedContent provides "generation == 0" to the composition local, so a nonzero value here
    * changes what the feed subtree sees.
    */
   public final MutableIntState generation = Z.d_2.x(0);
   public final MutableState pendingMessage;
   public final MutableState selectedItem;
   public final MutableState showDialog;
   public final MutableState searchQuery;
   public final MutableState snackbarText;
   public final MutableState toastText;
   public final MutableState transientText;

   public ScreenState() {
      Boolean closed = false;
      Z.Y_2 policy = Z.Y_2.f;
      this.showDialog = SnapshotStateKt.mutableStateOf(closed, policy);
      this.isMenuOpen = SnapshotStateKt.mutableStateOf(closed, policy);
      this.isSheetOpen = SnapshotStateKt.mutableStateOf(closed, policy);
      this.isFilterOpen = SnapshotStateKt.mutableStateOf(closed, policy);
      this.isPickerOpen = SnapshotStateKt.mutableStateOf(closed, policy);
      this.isConfirmOpen = SnapshotStateKt.mutableStateOf(closed, policy);
      this.pendingMessage = SnapshotStateKt.mutableStateOf((Object)null, policy);
      this.snackbarText = SnapshotStateKt.mutableStateOf((Object)null, policy);
      this.draftText = SnapshotStateKt.mutableStateOf((Object)null, policy);
      this.transientText = SnapshotStateKt.mutableStateOf((Object)null, policy);
      this.toastText = SnapshotStateKt.mutableStateOf((Object)null, policy);
      this.bannerText = SnapshotStateKt.mutableStateOf((Object)null, policy);
      this.searchQuery = SnapshotStateKt.mutableStateOf((Object)null, policy);
      this.selectedItem = SnapshotStateKt.mutableStateOf((Object)null, policy);
   }

   /**
    * Clears only the five message texts. pendingMessage, searchQuery, selectedItem and all open
    * flags keep their values.
    */
   public final void clearTransient() {
      this.snackbarText.setValue((Object)null);
      this.draftText.setValue((Object)null);
      this.transientText.setValue((Object)null);
      this.toastText.setValue((Object)null);
      this.bannerText.setValue((Object)null);
   }

   /**
    * True while menu, sheet, filter, picker or confirm is open, or while a search query, snackbar,
    * toast or selection is set. draftText, transientText, bannerText, pendingMessage and
    * showDialog are not counted.
    */
   public final boolean hasActiveOverlay() {
      Boolean active;
      if (!((Boolean)this.isMenuOpen.getValue()) && !((Boolean)this.isSheetOpen.getValue()) && !((Boolean)this.isFilterOpen.getValue()) && !((Boolean)this.isPickerOpen.getValue()) && !((Boolean)this.isConfirmOpen.getValue()) && (String)this.searchQuery.getValue() == null && (String)this.snackbarText.getValue() == null && (String)this.toastText.getValue() == null && (B6.j_2)this.selectedItem.getValue() == null) {
         active = false;
      } else {
         active = true;
      }

      return active.booleanValue();
   }

   public final void setMenuOpen(boolean open) {
      this.isSheetOpen.setValue(open);
   }

   public final void setSheetOpen(boolean open) {
      this.isFilterOpen.setValue(open);
   }
}

package app.feed2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import com.talvatro.app.data.Listing;
import kotlin.Pair;

/**
 * Observable UI state for the main screen. Every open flag starts false, every text and selection
 * starts null, and selectedTab starts at 0.
 */
public final class ScreenState {
   public final MutableState<String> previewListingTitle;
   public final MutableState<String> chatSellerId;
   public final MutableState<Boolean> isCheckingStatus;
   public final MutableState<Boolean> showRatingSheet;
   public final MutableState<Boolean> showUploadFlow;
   public final MutableState<Boolean> isReviewing;
   public final MutableState<Boolean> showCreditsSheet;
   /**
    * LocalizedContent provides "selectedTab == 0" to the composition local, so a nonzero value here
    * changes what the feed subtree sees.
    */
   public final MutableIntState selectedTab = SnapshotIntStateKt.mutableIntStateOf(0);
   public final MutableState<String> bannerMessage;
   public final MutableState<Pair<String, String>> ratingTarget;
   public final MutableState<Boolean> showAuthSheet;
   public final MutableState<String> selectedSellerId;
   public final MutableState<String> chatListingId;
   public final MutableState<String> previewConversationId;
   public final MutableState<String> chatListingTitle;
   /** Set by DelayedEnableEffect a moment after the screen opens. */
   public final MutableState<Boolean> actionsEnabled;
   /** The listing whose detail sheet is open. */
   public final MutableState<Listing> selectedListing;
   public final MutableState<Object> activeCall;
   public final MutableState<String> contextualPrompt;
   public final MutableState<String> currentPrefilledQuery;
   /** Seller and listing the rating sheet (showRatingSheet) reviews. */
   public final MutableState<String> reviewSellerId;
   public final MutableState<String> reviewListingId;

   public ScreenState() {
      Boolean closed = false;
      SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
      this.showAuthSheet = SnapshotStateKt.mutableStateOf(closed, policy);
      this.showUploadFlow = SnapshotStateKt.mutableStateOf(closed, policy);
      this.showCreditsSheet = SnapshotStateKt.mutableStateOf(closed, policy);
      this.showRatingSheet = SnapshotStateKt.mutableStateOf(closed, policy);
      this.isReviewing = SnapshotStateKt.mutableStateOf(closed, policy);
      this.isCheckingStatus = SnapshotStateKt.mutableStateOf(closed, policy);
      this.bannerMessage = SnapshotStateKt.mutableStateOf(null, policy);
      this.chatListingId = SnapshotStateKt.mutableStateOf(null, policy);
      this.chatSellerId = SnapshotStateKt.mutableStateOf(null, policy);
      this.chatListingTitle = SnapshotStateKt.mutableStateOf(null, policy);
      this.previewConversationId = SnapshotStateKt.mutableStateOf(null, policy);
      this.previewListingTitle = SnapshotStateKt.mutableStateOf(null, policy);
      this.selectedSellerId = SnapshotStateKt.mutableStateOf(null, policy);
      this.ratingTarget = SnapshotStateKt.mutableStateOf(null, policy);
      this.actionsEnabled = SnapshotStateKt.mutableStateOf(closed, policy);
      this.selectedListing = SnapshotStateKt.mutableStateOf(null, policy);
      this.activeCall = SnapshotStateKt.mutableStateOf(null, policy);
      this.contextualPrompt = SnapshotStateKt.mutableStateOf(null, policy);
      this.currentPrefilledQuery = SnapshotStateKt.mutableStateOf(null, policy);
      this.reviewSellerId = SnapshotStateKt.mutableStateOf("", policy);
      this.reviewListingId = SnapshotStateKt.mutableStateOf("", policy);
   }

   /**
    * Clears only the five chat and preview values. bannerMessage, selectedSellerId, ratingTarget and
    * all open flags keep their values.
    */
   public final void clearTransient() {
      this.chatListingId.setValue(null);
      this.chatSellerId.setValue(null);
      this.chatListingTitle.setValue(null);
      this.previewConversationId.setValue(null);
      this.previewListingTitle.setValue(null);
   }

   /**
    * True while the upload flow, credits sheet, rating sheet, verification or payment notice is open,
    * or while a seller, chat, preview or rating target is set. chatSellerId, chatListingTitle,
    * previewListingTitle, bannerMessage and showAuthSheet are not counted.
    */
   public final boolean hasActiveOverlay() {
      Boolean active;
      if (!this.showUploadFlow.getValue() && !this.showCreditsSheet.getValue() && !this.showRatingSheet.getValue() && !this.isReviewing.getValue() && !this.isCheckingStatus.getValue() && this.selectedSellerId.getValue() == null && this.chatListingId.getValue() == null && this.previewConversationId.getValue() == null && this.ratingTarget.getValue() == null) {
         active = false;
      } else {
         active = true;
      }

      return active.booleanValue();
   }

   public final void setCreditsSheetOpen(boolean open) {
      this.showCreditsSheet.setValue(open);
   }

   public final void setRatingSheetOpen(boolean open) {
      this.showRatingSheet.setValue(open);
   }

   public final void dismissCallState() {
      this.activeCall.setValue(null);
   }

   public final void updateQuery(String query) {
      this.currentPrefilledQuery.setValue(query);
   }

   public final void dismissPivot() {
      this.contextualPrompt.setValue(null);
      this.currentPrefilledQuery.setValue(null);
   }

   /** Leaves the pivot prompt for the search it offers; the label is the search's title. */
   public final void continueToSearch(Object lockdown, String label) {
      this.dismissPivot();
   }
}

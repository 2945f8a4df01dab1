/*
 * Closes one sheet in ScreenState and then asks the FeedViewModel to refresh the following feed.
 * Code 0 closes the auth sheet, code 1 the upload flow, and any other code the credits sheet.
 */
package app.feed2;

import kotlin.Unit;

public final class StateResetAction implements kotlin.jvm.functions.Function0 {
   public final ScreenState state;
   public final FeedViewModel viewModel;
   public final int action;

   public StateResetAction(ScreenState state, FeedViewModel viewModel, int action) {
      super();
      this.action = action;
      this.state = state;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      switch(this.action) {
         case 0: {
            ScreenState screenState = this.state;
            screenState.showAuthSheet.setValue(Boolean.FALSE);
            // The sheet is closed before the refresh is requested, so the state change is already
            // written even if refreshFollowingFeed throws.
            this.viewModel.refreshFollowingFeed();
            return Unit.INSTANCE;
         }
         case 1: {
            ScreenState screenState = this.state;
            screenState.showUploadFlow.setValue(Boolean.FALSE);
            this.viewModel.refreshFollowingFeed();
            return Unit.INSTANCE;
         }
         default:
            this.state.setCreditsSheetOpen(false);
            this.viewModel.refreshFollowingFeed();
            return Unit.INSTANCE;
      }
   }
}

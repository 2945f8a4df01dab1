/*
 * Packs many zero-argument UI callbacks into one Function0 class: the kind given at construction
 * picks which ProfileViewModel state invoke writes. Most kinds set a flag, a tab, the wizard page
 * or the account type, and return Unit. Kind 4 instead reads the wizard page and returns its
 * progress as a Float. Several kinds repeat the same effect, for example 2 and 11, 9 and 12, and
 * 10 and 13.
 */
package app.ui.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileViewModelAction implements Function0 {
    public final int kind;
    public final ProfileViewModel viewModel;

    public ProfileViewModelAction(ProfileViewModel profileViewModel, int kind) {
        this.kind = kind;
        this.viewModel = profileViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final ProfileViewModel profileViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                profileViewModel.isLogoutDialogShown.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                profileViewModel.isLogoutDialogShown.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                profileViewModel.isVerificationSheetShown.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // Decrements by one with no floor: page 2 becomes 1, and page 1 becomes 0. The
                // error is cleared after the page change.
                profileViewModel.wizardPage.setIntValue(profileViewModel.wizardPage.getIntValue() - 1);
                profileViewModel.setErrorMessage(null);
                return Unit.INSTANCE;
            case 4:
                // Progress is the page divided by 4.0f: page 2 gives 0.5f, page 3 gives 0.75f and
                // page 4 gives 1.0f. A page above 4 gives more than 1.
                return Float.valueOf(profileViewModel.wizardPage.getIntValue() / 4.0f);
            case 5:
                // Switching the account type also clears any error message; kind 6 does the same
                // for business.
                profileViewModel.accountType.setValue("personal");
                profileViewModel.setErrorMessage(null);
                return Unit.INSTANCE;
            case 6:
                profileViewModel.accountType.setValue("business");
                profileViewModel.setErrorMessage(null);
                return Unit.INSTANCE;
            case 7:
                profileViewModel.isAboutDialogShown.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                profileViewModel.isAboutDialogShown.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                profileViewModel.isSubmitting.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                profileViewModel.setEditSheetShown(false);
                return Unit.INSTANCE;
            case 11:
                profileViewModel.isVerificationSheetShown.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                profileViewModel.isSubmitting.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                profileViewModel.setEditSheetShown(false);
                return Unit.INSTANCE;
            case 14:
                profileViewModel.setEditSheetShown(true);
                return Unit.INSTANCE;
            case 15:
                // Sets the submitting flag before clearing the error; kinds 9 and 12 reset it to
                // false.
                profileViewModel.isSubmitting.setValue(Boolean.TRUE);
                profileViewModel.setErrorMessage(null);
                return Unit.INSTANCE;
            case 16:
                profileViewModel.selectedTab.setIntValue(0);
                return Unit.INSTANCE;
            case 17:
                profileViewModel.selectedTab.setIntValue(1);
                return Unit.INSTANCE;
            default:
                // Any kind not listed above, including negatives and values of 18 or more, lands
                // here and selects tab 2.
                profileViewModel.selectedTab.setIntValue(2);
                return Unit.INSTANCE;
        }
    }
}

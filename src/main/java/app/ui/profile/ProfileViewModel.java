/*
 * Keeps the profile screen's UI state as Compose snapshot state inside a ViewModel, so values
 * outlive recomposition and composables that read them recompose when they change.
 * ProfileViewModelAction writes most fields, such as the dialog flags, selectedTab, wizardPage and
 * accountType, and the getters read them back. Every object state uses structural equality, so
 * setting a value equal to the current one triggers no update. The form fields start empty.
 * country and idType start from the first VerificationOptions entries, and countryName and
 * cityName start from fixed text.
 */
package app.ui.profile;

import android.net.Uri;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

public final class ProfileViewModel extends ViewModel {
    /**
     * Action kinds 5 and 6 set it to "personal" and "business"; it starts as "personal".
     */
    public final MutableState<String> accountType;
    public final MutableState<String> address;
    public final MutableState<Uri> backImageUri;
    public final MutableState<String> cityName;
    public final MutableState<CountryOption> country;
    public final MutableState<String> countryName;
    public final MutableState<Uri> frontImageUri;
    public final MutableState<String> email;
    /**
     * A null value means no error. Action kinds 3, 5, 6 and 15 clear it through setErrorMessage.
     */
    public final MutableState<String> errorMessage;
    public final MutableState<String> legalName;
    public final MutableState<String> idNumber;
    public final MutableState<String> idType;
    public final MutableState<Boolean> isVerificationSheetShown;
    public final MutableState<Boolean> isLogoutDialogShown;
    /**
     * Action kind 15 sets it true and clears the error; kinds 9 and 12 set it false.
     */
    public final MutableState<Boolean> isSubmitting;
    public final MutableState<Boolean> isEditSheetShown;
    public final MutableState<Boolean> isAboutDialogShown;
    public final MutableState<String> representativeName;
    public final MutableState<String> phone;
    public final MutableState<String> taxId;
    public final MutableState<String> representativeTitle;
    /**
     * Action kinds 16 and 17 select tabs 0 and 1, and the default branch of the action selects tab
     * 2.
     */
    public final MutableIntState selectedTab;
    public final MutableIntState wizardPage;

    public ProfileViewModel() {
        Boolean bool = Boolean.FALSE;
        // One policy object is shared by every mutableStateOf call below.
        SnapshotMutationPolicy structuralEqualityPolicy = SnapshotStateKt.structuralEqualityPolicy();
        // All five Boolean states start false, so no sheet or dialog is shown when the model is
        // created.
        this.isEditSheetShown = SnapshotStateKt.mutableStateOf(bool, structuralEqualityPolicy);
        this.isSubmitting = SnapshotStateKt.mutableStateOf(bool, structuralEqualityPolicy);
        this.isVerificationSheetShown = SnapshotStateKt.mutableStateOf(bool, structuralEqualityPolicy);
        this.selectedTab = SnapshotIntStateKt.mutableIntStateOf(0);
        // wizardPage starts at 1, not 0. Action kind 4 therefore reports 0.25f before the wizard
        // advances.
        this.wizardPage = SnapshotIntStateKt.mutableIntStateOf(1);
        this.errorMessage = SnapshotStateKt.mutableStateOf(null, structuralEqualityPolicy);
        this.accountType = SnapshotStateKt.mutableStateOf("personal", structuralEqualityPolicy);
        this.legalName = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        this.representativeName = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        this.email = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        this.phone = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        this.address = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        // Takes the first entry of VerificationOptions.countries, so that list must not be empty;
        // List.get(0) throws on an empty list.
        this.country = SnapshotStateKt.mutableStateOf(VerificationOptions.countries.get(0), structuralEqualityPolicy);
        this.isAboutDialogShown = SnapshotStateKt.mutableStateOf(bool, structuralEqualityPolicy);
        // These text defaults match the first country entry. Reordering VerificationOptions.countries
        // makes country and countryName disagree unless these change too.
        this.countryName = SnapshotStateKt.mutableStateOf("Ethiopia", structuralEqualityPolicy);
        this.cityName = SnapshotStateKt.mutableStateOf("Addis Ababa", structuralEqualityPolicy);
        this.taxId = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        // The business representative's role or title (wizard page 1).
        this.representativeTitle = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        // Defaults to the first idTypes entry, "National ID". Like country, this throws if that
        // list is empty.
        this.idType = SnapshotStateKt.mutableStateOf(VerificationOptions.idTypes.get(0), structuralEqualityPolicy);
        this.isLogoutDialogShown = SnapshotStateKt.mutableStateOf(bool, structuralEqualityPolicy);
        this.idNumber = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        // Both Uris stay null until a front or back image is picked, and their getters return that
        // null.
        this.frontImageUri = SnapshotStateKt.mutableStateOf(null, structuralEqualityPolicy);
        this.backImageUri = SnapshotStateKt.mutableStateOf(null, structuralEqualityPolicy);
    }

    public final String getAccountType() {
        return this.accountType.getValue();
    }

    public final Uri getBackImageUri() {
        return this.backImageUri.getValue();
    }

    public final Uri getFrontImageUri() {
        return this.frontImageUri.getValue();
    }

    public final String getIdType() {
        return this.idType.getValue();
    }

    /**
     * Reading through getIntValue inside a composable subscribes that composable to later tab
     * changes.
     */
    public final int getSelectedTab() {
        return this.selectedTab.getIntValue();
    }

    public final int getWizardPage() {
        return this.wizardPage.getIntValue();
    }

    public final boolean isLogoutDialogShown() {
        return this.isLogoutDialogShown.getValue();
    }

    public final boolean isAboutDialogShown() {
        return this.isAboutDialogShown.getValue();
    }

    /**
     * Passing null clears the message.
     */
    public final void setErrorMessage(String message) {
        this.errorMessage.setValue(message);
    }

    /**
     * Boxes the flag with Boolean.valueOf. Action kinds 10 and 13 pass false, and kind 14 passes
     * true.
     */
    public final void setEditSheetShown(boolean shown) {
        this.isEditSheetShown.setValue(Boolean.valueOf(shown));
    }
}

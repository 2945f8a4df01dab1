package app.ui.profile;

import android.net.Uri;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

/**
 * Form state for the profile and verification flow. Every field starts from a fixed default, and
 * the UI reads and writes these fields directly.
 */
public final class ProfileViewModel extends ViewModel {
    public final MutableState<String> accountType;
    public final MutableState<String> address;
    public final MutableState<Uri> avatarUri;
    public final MutableState<String> cityName;
    public final MutableState<CountryOption> country;
    public final MutableState<String> countryName;
    public final MutableState<Uri> documentUri;
    public final MutableState<String> email;
    public final MutableState<String> errorMessage;
    public final MutableState<String> firstName;
    public final MutableState<String> idNumber;
    public final MutableState<String> idType;
    public final MutableState<Boolean> isBusinessSelected;
    public final MutableState<Boolean> isDialogShown;
    public final MutableState<Boolean> isSaving;
    public final MutableState<Boolean> isUploading;
    public final MutableState<Boolean> isVerified;
    public final MutableState<String> lastName;
    public final MutableState<String> phone;
    public final MutableState<String> postalCode;
    public final MutableState<String> representativeTitle;
    public final MutableIntState step;
    public final MutableIntState totalSteps;

    public ProfileViewModel() {
        Boolean bool = Boolean.FALSE;
        SnapshotMutationPolicy structuralEqualityPolicy = SnapshotStateKt.structuralEqualityPolicy();
        this.isUploading = SnapshotStateKt.mutableStateOf(bool, structuralEqualityPolicy);
        this.isSaving = SnapshotStateKt.mutableStateOf(bool, structuralEqualityPolicy);
        this.isBusinessSelected = SnapshotStateKt.mutableStateOf(bool, structuralEqualityPolicy);
        this.step = SnapshotIntStateKt.mutableIntStateOf(0);
        // totalSteps starts at 1, not 0. Action kind 4 therefore reports 0.25f before any step
        // advances.
        this.totalSteps = SnapshotIntStateKt.mutableIntStateOf(1);
        this.errorMessage = SnapshotStateKt.mutableStateOf(null, structuralEqualityPolicy);
        this.accountType = SnapshotStateKt.mutableStateOf("personal", structuralEqualityPolicy);
        this.firstName = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        this.lastName = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        this.email = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        this.phone = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        this.address = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        // Takes the first entry of CategoryList.countries, so that list must not be empty;
        // List.get(0) throws on an empty list.
        this.country = SnapshotStateKt.mutableStateOf(CategoryList.countries.get(0), structuralEqualityPolicy);
        this.isVerified = SnapshotStateKt.mutableStateOf(bool, structuralEqualityPolicy);
        // These text defaults match the first country entry. Reordering CategoryList.countries
        // makes country and countryName disagree unless these change too.
        this.countryName = SnapshotStateKt.mutableStateOf("Ethiopia", structuralEqualityPolicy);
        this.cityName = SnapshotStateKt.mutableStateOf("Addis Ababa", structuralEqualityPolicy);
        this.postalCode = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        // The business representative's role or title (wizard page 1).
        this.representativeTitle = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        // Same rule as country: idTypes must be non-empty, and its first entry becomes the
        // default.
        this.idType = SnapshotStateKt.mutableStateOf(CategoryList.idTypes.get(0), structuralEqualityPolicy);
        this.isDialogShown = SnapshotStateKt.mutableStateOf(bool, structuralEqualityPolicy);
        this.idNumber = SnapshotStateKt.mutableStateOf("", structuralEqualityPolicy);
        // Both Uris stay null until a document or avatar is picked, and their getters return that
        // null.
        this.documentUri = SnapshotStateKt.mutableStateOf(null, structuralEqualityPolicy);
        this.avatarUri = SnapshotStateKt.mutableStateOf(null, structuralEqualityPolicy);
    }

    public final String getAccountType() {
        return (String) this.accountType.getValue();
    }

    public final Uri getAvatarUri() {
        return (Uri) this.avatarUri.getValue();
    }

    public final Uri getDocumentUri() {
        return (Uri) this.documentUri.getValue();
    }

    public final String getIdType() {
        return (String) this.idType.getValue();
    }

    public final int getStep() {
        return this.step.getIntValue();
    }

    public final int getTotalSteps() {
        return this.totalSteps.getIntValue();
    }

    public final boolean isDialogShown() {
        return ((Boolean) this.isDialogShown.getValue()).booleanValue();
    }

    public final boolean isVerified() {
        return ((Boolean) this.isVerified.getValue()).booleanValue();
    }

    public final void setErrorMessage(String str) {
        this.errorMessage.setValue(str);
    }

    public final void setUploading(boolean z) {
        this.isUploading.setValue(Boolean.valueOf(z));
    }
}

package app.ui.profile;

import android.net.Uri;
import U1.ViewModel;
import Z.j0_2;
import Z.m0_2;

/**
 * Form state for the profile and verification flow. Every field starts from a fixed default, and
 * the UI reads and writes these fields directly.
 */
public final class ProfileViewModel extends ViewModel {
    public final m0_2 accountType;
    public final m0_2 address;
    public final m0_2 avatarUri;
    public final m0_2 cityName;
    public final m0_2 country;
    public final m0_2 countryName;
    public final m0_2 documentUri;
    public final m0_2 email;
    public final m0_2 errorMessage;
    public final m0_2 firstName;
    public final m0_2 idNumber;
    public final m0_2 idType;
    public final m0_2 isBusinessSelected;
    public final m0_2 isDialogShown;
    public final m0_2 isSaving;
    public final m0_2 isUploading;
    public final m0_2 isVerified;
    public final m0_2 lastName;
    public final m0_2 phone;
    public final m0_2 postalCode;
    public final j0_2 step;
    public final j0_2 totalSteps;

    public ProfileViewModel() {
        Boolean bool = Boolean.FALSE;
        Z.Y_2 structuralEqualityPolicy = Z.Y_2.f;
        this.isUploading = Z.R0_2.d(bool, structuralEqualityPolicy);
        this.isSaving = Z.R0_2.d(bool, structuralEqualityPolicy);
        this.isBusinessSelected = Z.R0_2.d(bool, structuralEqualityPolicy);
        this.step = Z.d_2.x(0);
        // totalSteps starts at 1, not 0. Action kind 4 therefore reports 0.25f before any step
        // advances.
        this.totalSteps = Z.d_2.x(1);
        this.errorMessage = Z.R0_2.d(null, structuralEqualityPolicy);
        this.accountType = Z.R0_2.d("personal", structuralEqualityPolicy);
        this.firstName = Z.R0_2.d("", structuralEqualityPolicy);
        this.lastName = Z.R0_2.d("", structuralEqualityPolicy);
        this.email = Z.R0_2.d("", structuralEqualityPolicy);
        this.phone = Z.R0_2.d("", structuralEqualityPolicy);
        this.address = Z.R0_2.d("", structuralEqualityPolicy);
        // Takes the first entry of CategoryList.countries, so that list must not be empty;
        // List.get(0) throws on an empty list.
        this.country = Z.R0_2.d(CategoryList.countries.get(0), structuralEqualityPolicy);
        this.isVerified = Z.R0_2.d(bool, structuralEqualityPolicy);
        // These text defaults match the first country entry. Reordering CategoryList.countries
        // makes country and countryName disagree unless these change too.
        this.countryName = Z.R0_2.d("Ethiopia", structuralEqualityPolicy);
        this.cityName = Z.R0_2.d("Addis Ababa", structuralEqualityPolicy);
        this.postalCode = Z.R0_2.d("", structuralEqualityPolicy);
        // Same rule as country: idTypes must be non-empty, and its first entry becomes the
        // default.
        this.idType = Z.R0_2.d(CategoryList.idTypes.get(0), structuralEqualityPolicy);
        this.isDialogShown = Z.R0_2.d(bool, structuralEqualityPolicy);
        this.idNumber = Z.R0_2.d("", structuralEqualityPolicy);
        // Both Uris stay null until a document or avatar is picked, and their getters return that
        // null.
        this.documentUri = Z.R0_2.d(null, structuralEqualityPolicy);
        this.avatarUri = Z.R0_2.d(null, structuralEqualityPolicy);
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
        return this.step.f();
    }

    public final int getTotalSteps() {
        return this.totalSteps.f();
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

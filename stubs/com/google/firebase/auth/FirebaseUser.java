/*
 * Stand-in for Firebase Auth's FirebaseUser (com.google.firebase:firebase-auth): a plain sign-in stand-in,
 * because the real SDK is not served here. A user kept in memory by FirebaseAuth: anonymous until a Google
 * account is linked to it; linking an account that already belongs to another user fails with
 * ERROR_CREDENTIAL_ALREADY_IN_USE, as the real one does. No phone sign-in here, so no phone number.
 */
package com.google.firebase.auth;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private boolean anonymous;
    private String displayName;
    private String email;
    private Uri photoUrl;

    FirebaseUser(FirebaseAuth auth, String uid, boolean anonymous) {
        this.auth = auth;
        this.uid = uid;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getPhoneNumber() {
        return null;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        GoogleAuthProvider.Identity identity = GoogleAuthProvider.identityOf(credential);
        if (identity == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        if (auth.users.get(uid) != this) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier. The user may have been deleted."));
        }
        String owner = auth.googleUids.get(identity.id);
        if (owner != null && !owner.equals(uid)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE",
                    "This credential is already associated with a different user account."));
        }
        if (owner != null || auth.googleUids.containsValue(uid)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED",
                    "User has already been linked to the given provider."));
        }
        auth.googleUids.put(identity.id, uid);
        anonymous = false;
        takeProfile(identity);
        return Tasks.forResult(() -> this);
    }

    public Task<Void> delete() {
        auth.users.remove(uid);
        auth.googleUids.values().removeIf(uid::equals);
        FirebaseUser current = auth.getCurrentUser();
        if (current != null && current.uid.equals(uid)) auth.setCurrentUser(null);
        return Tasks.forResult(null);
    }

    /** Fills what the user lacks from the Google account's profile. */
    void takeProfile(GoogleAuthProvider.Identity identity) {
        if (displayName == null) displayName = identity.name;
        if (email == null) email = identity.email;
        if (photoUrl == null && identity.picture != null) photoUrl = Uri.parse(identity.picture);
    }
}

/*
 * Stand-in for Google Sign-In's GoogleSignIn (com.google.android.gms:play-services-auth): a plain sign-in
 * stand-in, because the real SDK is not served here. The account picker is whoever answers the sign-in
 * intent (GoogleSignInClient.getSignInIntent()): a test or a try hands the chosen Google account back in the
 * result intent as String extras: "email", and optionally "displayName", "photoUrl" and "id" (the Google
 * account id; the email stands for it when absent).
 * A result with no account fails with ApiException 12501, sign-in cancelled, as when the user backs out.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED */
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        String id = data == null ? null : data.getStringExtra("id");
        if (email == null && id == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        return Tasks.forResult(new GoogleSignInAccount(id != null ? id : email.toLowerCase(), email,
                data.getStringExtra("displayName"), data.getStringExtra("photoUrl")));
    }
}

/*
 * Stand-in for Google Sign-In's GoogleSignInClient (com.google.android.gms:play-services-auth): a plain
 * sign-in stand-in, because the real SDK is not served here. Its sign-in intent has the real action
 * (com.google.android.gms.auth.GOOGLE_SIGN_IN) and carries the options; whoever answers it returns the chosen
 * account as GoogleSignIn describes.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra("serverClientId", options.serverClientId)
                .putExtra("requestEmail", options.requestEmail);
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}

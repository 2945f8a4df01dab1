/*
 * Stand-in for Firebase Auth's GoogleAuthProvider (com.google.firebase:firebase-auth): a plain sign-in
 * stand-in, because the real SDK is not served here. Turns a Google ID token into a credential. The token is
 * a JWT, as a real one is; the Google Sign-In stand-in issues it unsigned, and this reads the account's claims
 * from it (sub, email, name, picture) where the real back end would verify it.
 */
package com.google.firebase.auth;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken, accessToken);
    }

    static final class Identity {
        String id;
        String email;
        String name;
        String picture;
    }

    /** The Google account a credential names, or null when its ID token cannot be read. */
    static Identity identityOf(AuthCredential credential) {
        if (credential == null || credential.idToken == null) return null;
        String[] parts = credential.idToken.split("\\.");
        if (parts.length < 2) return null;
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            JSONObject claims = new JSONObject(new String(payload, StandardCharsets.UTF_8));
            Identity identity = new Identity();
            identity.id = claims.optString("sub", null);
            identity.email = claims.optString("email", null);
            identity.name = claims.optString("name", null);
            identity.picture = claims.optString("picture", null);
            return identity.id == null ? null : identity;
        } catch (Exception e) {
            return null;
        }
    }
}

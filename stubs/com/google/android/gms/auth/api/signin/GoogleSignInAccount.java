/*
 * Stand-in for Google Sign-In's GoogleSignInAccount (com.google.android.gms:play-services-auth): a plain
 * sign-in stand-in, because the real SDK is not served here. The chosen Google account; its ID token is a
 * JWT as a real one is, but unsigned, with the account's claims (sub, email, name, picture) that the
 * Firebase Auth stand-in reads.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.util.Base64;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    private final String photoUrl;
    private final String idToken;

    GoogleSignInAccount(String id, String email, String displayName, String photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        try {
            JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com").put("sub", id)
                    .put("email", email).put("name", displayName).put("picture", photoUrl);
            this.idToken = part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}

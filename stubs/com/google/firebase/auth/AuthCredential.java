/*
 * Stand-in for Firebase Auth's AuthCredential (com.google.firebase:firebase-auth): a plain sign-in stand-in,
 * because the real SDK is not served here. Holds the tokens a provider (only Google here) signs in with.
 */
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String idToken;
    final String accessToken;

    AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    public String getProvider() {
        return provider;
    }
}

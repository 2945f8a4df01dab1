/*
 * Stand-in for Firebase Auth's AuthResult (com.google.firebase:firebase-auth): a plain sign-in stand-in,
 * because the real SDK is not served here. The result of a sign-in or a link: the signed-in user.
 */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}

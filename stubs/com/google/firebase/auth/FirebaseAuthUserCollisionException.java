/*
 * Stand-in for Firebase Auth's FirebaseAuthUserCollisionException (com.google.firebase:firebase-auth): a plain
 * sign-in stand-in, because the real SDK is not served here. Thrown when a credential being linked already
 * belongs to another user ("ERROR_CREDENTIAL_ALREADY_IN_USE").
 */
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}

/*
 * Stand-in for Firebase Auth's FirebaseAuthException (com.google.firebase:firebase-auth): a plain sign-in
 * stand-in, because the real SDK is not served here. Carries the real SDK's error codes
 * ("ERROR_INVALID_CREDENTIAL", "ERROR_PROVIDER_ALREADY_LINKED"...).
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}

// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): not the real SDK; the failure type
// of the in-memory sign-in service in FirebaseAuth.java, carrying an error code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}

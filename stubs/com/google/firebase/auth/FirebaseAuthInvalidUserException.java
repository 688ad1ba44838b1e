// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): not the real SDK; raised by the
// in-memory sign-in service when no account has the given email.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}

// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): not the real SDK; raised by the
// in-memory sign-in service when a password does not match the account's.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(errorCode, message);
    }
}

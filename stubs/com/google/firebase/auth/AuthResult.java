// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): not the real SDK; the result of a
// successful sign-in with the in-memory sign-in service.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}

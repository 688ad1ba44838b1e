// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): not the real SDK; builds the
// email/password credential that FirebaseUser.reauthenticate checks.
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";

    private EmailAuthProvider() {
    }

    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential(email, password);
    }
}

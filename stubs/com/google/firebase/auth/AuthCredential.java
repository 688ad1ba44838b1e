// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): not the real SDK; an email and
// password pair, made by EmailAuthProvider.getCredential and checked by FirebaseUser.reauthenticate.
package com.google.firebase.auth;

public class AuthCredential {
    final String email;
    final String password;

    AuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getProvider() {
        return EmailAuthProvider.PROVIDER_ID;
    }
}

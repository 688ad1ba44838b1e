// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): not the real SDK; the ID token
// the in-memory sign-in service gave the signed-in user.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

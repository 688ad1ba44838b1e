// Stand-in for Cloud Functions for Firebase (com.google.firebase:firebase-functions): not the real
// SDK; the answer of a recorded call (see HttpsCallableReference).
package com.google.firebase.functions;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}

// Stand-in for Cloud Functions for Firebase (com.google.firebase:firebase-functions): not the real
// SDK; records the call in FirebaseFunctions and answers with a result that holds no data.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        functions.record(name, data);
        return Tasks.forResult(new HttpsCallableResult(null));
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }
}

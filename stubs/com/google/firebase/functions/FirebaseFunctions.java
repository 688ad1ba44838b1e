// Stand-in for Cloud Functions for Firebase (com.google.firebase:firebase-functions): not the real
// SDK; no function runs: each call (name + data) is recorded in a list that tests read (getCalls()).
package com.google.firebase.functions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseFunctions {

    /** One call of a callable function, as recorded by HttpsCallableReference.call. */
    public static final class RecordedCall {
        public final String name;
        public final Object data;

        RecordedCall(String name, Object data) {
            this.name = name;
            this.data = data;
        }

        @Override
        public String toString() {
            return name + "(" + data + ")";
        }
    }

    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    private final List<RecordedCall> calls = Collections.synchronizedList(new ArrayList<>());

    private FirebaseFunctions() {
    }

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    /** The stand-in's own accessor (not in the real SDK): the calls made so far, oldest first. */
    public static List<RecordedCall> getCalls() {
        synchronized (INSTANCE.calls) {
            return new ArrayList<>(INSTANCE.calls);
        }
    }

    void record(String name, Object data) {
        calls.add(new RecordedCall(name, data));
    }
}

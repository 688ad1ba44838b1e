// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): not the real SDK;
// a location of the in-memory tree (FirebaseDatabase.java) that value listeners attach to.
package com.google.firebase.database;

import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** Called on the main thread now and after every change of the value at this location. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(getRef(), listener, false);
        return listener;
    }

    /** Called once, on the main thread, with the value at this location. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addListener(getRef(), listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    /** Nothing to do: the whole tree is always held in memory. */
    public void keepSynced(boolean keepSynced) {
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }
}

// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): not the real SDK;
// the callback of the in-memory tree in FirebaseDatabase.java, called on the main thread.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}

// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): not the real SDK;
// thrown when a value of the in-memory tree cannot be converted to the class asked for.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}

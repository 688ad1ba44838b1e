// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage): not the real SDK;
// keeps uploads as files under <java.io.tmpdir>/firebase-storage/<path> on this machine.
package com.google.firebase.storage;

import java.io.File;
import java.util.Collections;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private final File root = new File(System.getProperty("java.io.tmpdir"), "firebase-storage");

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, Collections.emptyList());
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    /** The folder that uploads are written under. */
    File getRoot() {
        return root;
    }
}

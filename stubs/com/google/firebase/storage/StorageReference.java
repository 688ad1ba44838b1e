// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage): not the real SDK;
// a path under the local upload folder (FirebaseStorage.java); its download URL is the file:// URI.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StorageReference {
    private final FirebaseStorage storage;
    private final List<String> path;

    StorageReference(FirebaseStorage storage, List<String> path) {
        this.storage = storage;
        this.path = Collections.unmodifiableList(new ArrayList<>(path));
    }

    /** pathString may hold several segments, e.g. "uid/id.jpg". */
    public StorageReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) childPath.add(segment);
        }
        return new StorageReference(storage, childPath);
    }

    public String getPath() {
        return "/" + String.join("/", path);
    }

    public String getName() {
        return path.isEmpty() ? "" : path.get(path.size() - 1);
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    /** Stores the bytes (replacing an earlier upload to this path) before returning. */
    public UploadTask putBytes(byte[] bytes) {
        try {
            File file = file();
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(this, bytes.length)));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    /** Copies a local file (a file:// URI) to this path before returning. */
    public UploadTask putFile(Uri uri) {
        if (uri.getScheme() != null && !"file".equals(uri.getScheme())) {
            return new UploadTask(Tasks.forException(
                    new IOException("Only file:// URIs can be uploaded here: " + uri)));
        }
        try {
            return putBytes(Files.readAllBytes(new File(uri.getPath()).toPath()));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    /** The file:// URI of the stored file; fails if nothing was uploaded to this path. */
    public Task<Uri> getDownloadUrl() {
        try {
            File file = file();
            if (!file.isFile()) {
                return Tasks.forException(new FileNotFoundException("Nothing stored at " + getPath()));
            }
            return Tasks.forResult(Uri.fromFile(file));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    private File file() throws IOException {
        if (path.isEmpty() || path.contains(".") || path.contains("..")) {
            throw new IOException("Not a storable path: " + getPath());
        }
        return new File(storage.getRoot(), String.join(File.separator, path));
    }

    @Override
    public String toString() {
        return getPath();
    }
}

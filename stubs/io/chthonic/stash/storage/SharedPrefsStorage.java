/*
 * Stand-in for io.chthonic.stash.storage.SharedPrefsStorage (Stash, not served here): Storage
 * on the app's private SharedPreferences file of the given name.
 */
package io.chthonic.stash.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps strings in a private SharedPreferences file named by the builder; absent keys read as
 * null.
 */
public class SharedPrefsStorage extends Storage {
    private final SharedPreferences prefs;

    private SharedPrefsStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    @Override
    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static class Builder {
        private String name;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public SharedPrefsStorage build(Context context) {
            return new SharedPrefsStorage(context.getSharedPreferences(name, Context.MODE_PRIVATE));
        }
    }
}

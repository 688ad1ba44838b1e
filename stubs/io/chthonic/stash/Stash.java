/*
 * Stand-in for io.chthonic.stash.Stash (Stash, not served here): reads objects from a Storage,
 * deserialized with the caller's serializer. The optional LruStorageCache keeps the last objects
 * read with the string they came from, so an unchanged value is not deserialized again and a
 * value written straight to getStorage() is never served stale.
 */
package io.chthonic.stash;

import android.util.Log;

import io.chthonic.stash.cache.LruStorageCache;
import io.chthonic.stash.serializers.ObjectSerializer;
import io.chthonic.stash.storage.Storage;

public class Stash {
    private static final String TAG = "Stash";

    private final Storage storage;
    private final LruStorageCache cache;

    private Stash(Storage storage, LruStorageCache cache) {
        this.storage = storage;
        this.cache = cache;
    }

    public Storage getStorage() {
        return storage;
    }

    /** The stored object, or defaultValue when nothing (or nothing readable) is stored. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getObject(String key, T defaultValue, ObjectSerializer<T> serializer) {
        String serialized = storage.getString(key);
        if (serialized == null) return defaultValue;

        if (cache != null) {
            Object cached = cache.get(key);
            if (cached instanceof Entry && ((Entry) cached).serialized.equals(serialized)) {
                return (T) ((Entry) cached).value;
            }
        }

        T value;
        try {
            value = serializer.deserialize(serialized);
        } catch (Exception e) {
            Log.w(TAG, "could not read \"" + key + "\", using the default", e);
            return defaultValue;
        }
        if (value == null) return defaultValue;
        if (cache != null) cache.put(key, new Entry(serialized, value));
        return value;
    }

    private static final class Entry {
        final String serialized;
        final Object value;

        Entry(String serialized, Object value) {
            this.serialized = serialized;
            this.value = value;
        }
    }

    public static class Builder {
        private final Storage storage;
        private LruStorageCache cache;

        public Builder(Storage storage) {
            this.storage = storage;
        }

        public Builder cache(LruStorageCache cache) {
            this.cache = cache;
            return this;
        }

        public Stash build() {
            return new Stash(storage, cache);
        }
    }
}

/*
 * Stand-in for io.chthonic.stash.storage.Storage (Stash, not served here): a key-value store of
 * strings; putObject stores an object as the string its serializer makes of it.
 */
package io.chthonic.stash.storage;

import io.chthonic.stash.serializers.ObjectSerializer;

public abstract class Storage {

    /** The stored string, or null when nothing is stored under the key. */
    public abstract String getString(String key);

    public abstract void putString(String key, String value);

    public <T> void putObject(String key, T value, ObjectSerializer<T> serializer) {
        putString(key, serializer.serialize(value));
    }
}

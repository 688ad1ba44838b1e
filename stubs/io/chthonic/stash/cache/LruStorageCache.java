/*
 * Stand-in for io.chthonic.stash.cache.LruStorageCache (Stash, not served here): an in-memory
 * cache of at most maxSize entries, least recently used dropped first, on
 * androidx.collection.LruCache (served).
 */
package io.chthonic.stash.cache;

import androidx.collection.LruCache;

public class LruStorageCache {
    private final LruCache<String, Object> cache;

    public LruStorageCache(int maxSize) {
        this.cache = new LruCache<>(maxSize);
    }

    public Object get(String key) {
        return cache.get(key);
    }

    public void put(String key, Object value) {
        cache.put(key, value);
    }
}

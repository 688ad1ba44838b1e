// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): not the real SDK;
// one in-memory JSON-like tree per process, written and read through DatabaseReference/Query.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The tree holds only String, Boolean, Long, Double and TreeMap nodes (lists are kept as maps keyed
 * "0", "1", ...; empty maps and nulls are dropped, as Firebase does). A write builds new maps along
 * its path and never changes a published map, so a DataSnapshot keeps the tree it was made from.
 * Value listeners get the value at their path once after being added and after each write that
 * changes it, posted to the main thread.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    static final Gson GSON = new Gson();

    /** Integer-like keys first, by number; then the other keys, as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIndex(a);
        Integer ib = asIndex(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener listener;
        final boolean once;
        boolean active = true;
        boolean delivered;
        Object lastValue;

        Registration(DatabaseReference ref, ValueEventListener listener, boolean once) {
            this.ref = ref;
            this.listener = listener;
            this.once = once;
        }
    }

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * The stand-in's own entry point for tests, not the SDK's: an empty tree and no listeners, as a
     * new process starts with.
     */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.root = null;
            for (Registration registration : INSTANCE.registrations) registration.active = false;
            INSTANCE.registrations.clear();
        }
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // ---- tree access (package-private, used by DatabaseReference, Query and DataSnapshot) ----

    synchronized Object read(List<String> path) {
        return nodeAt(root, path);
    }

    /** Applies all writes (path -> new value, null removes) at once, then tells the listeners. */
    synchronized void write(Map<List<String>, Object> writes) {
        Object oldRoot = root;
        Object newRoot = root;
        for (Map.Entry<List<String>, Object> write : writes.entrySet()) {
            newRoot = setAt(newRoot, write.getKey(), 0, normalise(write.getValue()));
        }
        root = newRoot;
        for (Registration registration : registrations) {
            if (!registration.once && !Objects.equals(nodeAt(oldRoot, registration.ref.path),
                    nodeAt(newRoot, registration.ref.path))) {
                post(registration);
            }
        }
    }

    synchronized void addListener(DatabaseReference ref, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(ref, listener, once);
        registrations.add(registration);
        post(registration);
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        Iterator<Registration> it = registrations.iterator();
        while (it.hasNext()) {
            Registration registration = it.next();
            if (registration.listener == listener && registration.ref.path.equals(path)) {
                registration.active = false;
                it.remove();
            }
        }
    }

    private void post(Registration registration) {
        new Handler(Looper.getMainLooper()).post(() -> deliver(registration));
    }

    /** Reads the value when the callback runs, so writes made meanwhile come in one call. */
    private void deliver(Registration registration) {
        Object value;
        synchronized (this) {
            if (!registration.active) return;
            value = nodeAt(root, registration.ref.path);
            if (registration.once) {
                registration.active = false;
                registrations.remove(registration);
            } else {
                if (registration.delivered && Objects.equals(value, registration.lastValue)) return;
                registration.delivered = true;
                registration.lastValue = value;
            }
        }
        registration.listener.onDataChange(new DataSnapshot(registration.ref, value));
    }

    // ---- tree helpers ----

    static Object nodeAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object setAt(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) node;
            copy.putAll(map);
        }
        String key = path.get(index);
        Object child = setAt(copy.get(key), path, index + 1, value);
        if (child == null) copy.remove(key); else copy.put(key, child);
        return copy.isEmpty() ? null : copy;
    }

    static List<String> segments(String path) {
        List<String> result = new ArrayList<>();
        if (path == null) return result;
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) result.add(segment);
        }
        return result;
    }

    static Integer asIndex(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }

    /** Turns a written value (maps, lists, arrays, boxed primitives, model objects) into a node. */
    static Object normalise(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) return number((Number) value);
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalise(entry.getValue());
                if (child != null) map.put(String.valueOf(entry.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Collection) {
                items.addAll((Collection<?>) value);
            } else {
                for (int i = 0; i < Array.getLength(value); i++) items.add(Array.get(value, i));
            }
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (int i = 0; i < items.size(); i++) {
                Object child = normalise(items.get(i));
                if (child != null) map.put(String.valueOf(i), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof JsonElement) return fromJson((JsonElement) value);
        return fromJson(GSON.toJsonTree(value));
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) return primitive.getAsBoolean();
            if (primitive.isNumber()) return number(primitive.getAsNumber());
            return primitive.getAsString();
        }
        if (element.isJsonArray()) {
            List<Object> items = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) items.add(fromJson(item));
            return normalise(items);
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
            map.put(entry.getKey(), fromJson(entry.getValue()));
        }
        return normalise(map);
    }

    /** Whole numbers are kept as Long, others as Double, as Firebase reads them back. */
    private static Object number(Number number) {
        if (number instanceof Long || number instanceof Integer || number instanceof Short
                || number instanceof Byte) {
            return number.longValue();
        }
        try {
            return Long.parseLong(number.toString());
        } catch (NumberFormatException notALong) {
            double d = number.doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9.2e18) return (long) d;
            return d;
        }
    }

    /** The value handed out by DataSnapshot.getValue(): fresh HashMaps/ArrayLists of the node. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        int maxIndex = -1;
        boolean arrayLike = true;
        for (Object key : map.keySet()) {
            Integer index = asIndex((String) key);
            if (index == null || index < 0) {
                arrayLike = false;
                break;
            }
            maxIndex = Math.max(maxIndex, index);
        }
        if (arrayLike && maxIndex < 2 * map.size()) {
            List<Object> list = new ArrayList<>(Collections.nCopies(maxIndex + 1, null));
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                list.set(asIndex((String) entry.getKey()), toPlain(entry.getValue()));
            }
            return list;
        }
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            result.put((String) entry.getKey(), toPlain(entry.getValue()));
        }
        return result;
    }
}

// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): not the real SDK;
// an unchanging view of one location of the in-memory tree (FirebaseDatabase.java).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return node != null;
    }

    public boolean hasChildren() {
        return node instanceof Map;
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        return new DataSnapshot(childRef, FirebaseDatabase.nodeAt(node,
                childRef.path.subList(ref.path.size(), childRef.path.size())));
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** The children in key order (integer-like keys first). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    /** String, Boolean, Long, Double, HashMap or ArrayList (for maps keyed 0, 1, ...); null if none. */
    public Object getValue() {
        return FirebaseDatabase.toPlain(node);
    }

    /**
     * The value as valueType: numbers, Strings and Booleans directly, anything else (the app's
     * model classes) through Gson from the value's JSON form, field by field.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        if (node == null) return null;
        Object plain = FirebaseDatabase.toPlain(node);
        Class<?> boxed = box(valueType);
        if (boxed.isInstance(plain)) return (T) plain;
        if (plain instanceof Number) {
            Number number = (Number) plain;
            if (boxed == Long.class) return (T) Long.valueOf(number.longValue());
            // A Long outside the int range wraps silently here (4294967297 gives 1), whereas the
            // SDK's class mapper throws a DatabaseException for out-of-range numbers.
            if (boxed == Integer.class) return (T) Integer.valueOf(number.intValue());
            if (boxed == Double.class) return (T) Double.valueOf(number.doubleValue());
            if (boxed == Float.class) return (T) Float.valueOf(number.floatValue());
            if (boxed == Short.class) return (T) Short.valueOf(number.shortValue());
            if (boxed == Byte.class) return (T) Byte.valueOf(number.byteValue());
        }
        try {
            // The SDK fills model classes with its own class mapper through public fields and
            // JavaBean getters and setters, not Gson, so a class that relies on setters or getters
            // converts differently here.
            return (T) FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(plain), boxed);
        } catch (RuntimeException e) {
            throw new DatabaseException("Can't convert the value at " + ref + " to "
                    + valueType.getName() + ": " + e.getMessage(), e);
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == long.class) return Long.class;
        if (type == int.class) return Integer.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}

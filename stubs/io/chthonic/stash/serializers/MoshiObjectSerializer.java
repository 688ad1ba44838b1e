/*
 * Stand-in for io.chthonic.stash.serializers.MoshiObjectSerializer (Stash, not served here):
 * serializes objects of the given type to JSON with Moshi (served). KotlinJsonAdapterFactory is
 * added because the app stores Kotlin data classes, which Moshi's plain reflection refuses.
 * Open for subclasses (the app's MoshiKotlinObjectSerializer overrides both methods).
 */
package io.chthonic.stash.serializers;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Type;

public class MoshiObjectSerializer<T> implements ObjectSerializer<T> {
    private final Type objectType;
    private JsonAdapter<T> moshiAdapter;

    public MoshiObjectSerializer(Type type) {
        this.objectType = type;
    }

    private synchronized JsonAdapter<T> moshiAdapter() {
        if (moshiAdapter == null) {
            Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
            moshiAdapter = moshi.adapter(objectType);
        }
        return moshiAdapter;
    }

    @Override
    public String serialize(T val) {
        return moshiAdapter().toJson(val);
    }

    @Override
    public T deserialize(String serialized) throws IOException {
        return moshiAdapter().fromJson(serialized);
    }
}

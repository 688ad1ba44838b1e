/*
 * Stand-in for the serializer type of io.chthonic.stash (Stash, not served here): turns an
 * object into the string that Storage keeps, and back.
 */
package io.chthonic.stash.serializers;

import java.io.IOException;

public interface ObjectSerializer<T> {
    String serialize(T val);

    T deserialize(String serialized) throws IOException;
}

package app.core;

import kotlinx.serialization.internal.ObjectSerializer;

/**
 * kotlinx.serialization's ObjectSerializer (TaskDispatcher(xa2) builds its descriptor, kind 17).
 */
public final class xa2 {
    public final ObjectSerializer serializer;

    public xa2(ObjectSerializer serializer) {
        this.serializer = serializer;
    }
}

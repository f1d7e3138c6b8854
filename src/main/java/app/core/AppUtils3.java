package app.core;

import java.util.Collection;
import kotlin.jvm.internal.CollectionToArray;

/** Library helpers under the app name AppUtils3, each delegating to the real API. */
public final class AppUtils3 {
    private AppUtils3() {
    }

    /** Kotlin's Collection.toArray() for Java (CollectionToArray.toArray). */
    public static Object[] toObjectArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    /** Kotlin's Collection.toArray(array) for Java (CollectionToArray.toArray). */
    public static Object[] toTypedArray(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }
}

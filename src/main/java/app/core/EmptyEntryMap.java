package app.core;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Kotlin's empty map (emptyMap()) under the app's name. */
public final class EmptyEntryMap {
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyEntryMap() {
    }
}

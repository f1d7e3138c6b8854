package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Kotlin's read-only marker (kotlin.jvm.internal.markers.KMappedMarker) for a read-only Map.Entry, under the name ImmutableEntry implements. */
public interface EntryMarker extends KMappedMarker {
}

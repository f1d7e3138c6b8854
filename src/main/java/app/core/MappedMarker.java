package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Kotlin's read-only collection marker (kotlin.jvm.internal.markers.KMappedMarker) under the name BaseCollection implements. */
public interface MappedMarker extends KMappedMarker {
}

package app.core;

/**
 * The Kotlin read-only map marker (kotlin.jvm.internal.markers.KMappedMarker) under the name BuildableMap uses.
 */
public interface MapMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}

package app.core;

/** Kotlin's mutable-set marker (kotlin.jvm.internal.markers.KMutableSet), under the name MappedSet implements. */
public interface KotlinSetMarker extends kotlin.jvm.internal.markers.KMutableSet {
}

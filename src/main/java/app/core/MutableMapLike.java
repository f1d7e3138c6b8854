package app.core;

/**
 * The Kotlin mutable map marker (kotlin.jvm.internal.markers.KMutableMap) under the name MapBuilder uses.
 */
public interface MutableMapLike extends kotlin.jvm.internal.markers.KMutableMap {
}

package app.core;

/**
 * The persistent map of kotlinx.collections.immutable (Compose runtime's copy) under the name MapBuilder.build returns.
 */
public interface PersistentMap extends androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap {
}

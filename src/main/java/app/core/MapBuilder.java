/*
 * A Map that is also MutableMapLike and produces a PersistentMap through build.
 */
package app.core;

import java.util.Map;

public interface MapBuilder extends Map, MutableMapLike {
    PersistentMap build();
}

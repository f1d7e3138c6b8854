/*
 * Holds an access-ordered LinkedHashMap, which iterates from the least to the most recently used
 * entry.
 */
package app.core;

import java.util.LinkedHashMap;

public final class LruCacheHolder {
    public final LinkedHashMap cache = new LinkedHashMap(0, 0.75f, true);
}

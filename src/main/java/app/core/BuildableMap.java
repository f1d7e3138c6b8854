/*
 * Map that can also hand out a MapBuilder through builder() and carries MapMarker.
 */
package app.core;

import java.util.Map;

public interface BuildableMap extends Map, MapMarker {
   MapBuilder builder();
}

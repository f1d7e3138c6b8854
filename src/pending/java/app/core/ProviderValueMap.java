/*
 * Immutable map keyed by ValueProvider with ValueEntry values, built on BaseImmutableMap, with
 * EMPTY as a shared empty instance. Lookups check the type of the key or value first and answer
 * false, null or the default for other types. Only matching types reach the base class. Both
 * mutableCopy and builder return a KeyedMapBuilder that starts from this map.
 */
package app.core;

import java.util.Map;

import app.core.du3;

public final class ProviderValueMap extends BaseImmutableMap implements MapInterface {
   public static final ProviderValueMap EMPTY = new ProviderValueMap(du3.e, 0);

      @Override
   public MutableMapView mutableCopy() {
      KeyedMapBuilder builder = new KeyedMapBuilder(this);
      // The builder's built field is set to this map, and builder() below does the same.
      builder.built = this;
      return builder;
   }

      @Override
   public MapBuilder builder() {
      KeyedMapBuilder builder = new KeyedMapBuilder(this);
      builder.built = this;
      return builder;
   }

     /**
      * A key of any other type answers false without reaching the base class, so no cast can fail
      * here.
      */
     @Override public boolean containsKey(Object key) {
        if (!(key instanceof ValueProvider)) {
           return false;
        }
        return super.containsKey((ValueProvider)key);
     }

     @Override public boolean containsValue(Object value) {
        if (!(value instanceof ValueEntry)) {
           return false;
        }
        return super.containsValue((ValueEntry)value);
     }

     @Override public Object get(Object key) {
        if (!(key instanceof ValueProvider)) {
           return null;
        }
        return (ValueEntry)super.get((ValueProvider)key);
     }

     @Override public Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof ValueProvider)) {
           return defaultValue;
        }
        // For a ValueProvider key the default is cast to ValueEntry, so a default of another type
        // throws ClassCastException.
        return (ValueEntry)super.getOrDefault((ValueProvider)key, (ValueEntry)defaultValue);
     }

   /**
    * EMPTY is created with du3.e as its root and a size of 0.
    */
   public ProviderValueMap(du3 root, int size) {
      super(root, size);
   }
}

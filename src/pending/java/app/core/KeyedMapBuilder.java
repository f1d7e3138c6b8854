/*
 * Mutable builder over a trie map that caches its last built TrieMap and rebuilds only after the
 * root node has changed. The typed lookups accept any Object but pass only MapKey keys and
 * MapValue values to the inherited methods, so other types give false, null or the default instead
 * of a cast failure.
 */
package app.core;

public final class KeyedMapBuilder extends TrieMapBuilder {
    public TrieMap built;

    public KeyedMapBuilder(BaseTrieMap baseTrieMap) {
        super(baseTrieMap);
    }

    @Override
    public final TrieMap build() {
        TrieMap trieMap = this.built;
        TrieMapNode node = this.root;
        // a changed root means the map was edited since the last build
        if (trieMap == null || node != trieMap.root) {
            this.owner = new OwnerMarker(11);
            trieMap = new TrieMap(node, entryCount);
        }
        // Stored so a following build with no edits returns this same instance.
        this.built = trieMap;
        return trieMap;
    }

    @Override
    public final boolean containsKey(Object obj) {
        return (obj instanceof MapKey) && super.containsKey((MapKey) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        return (obj instanceof MapValue) && super.containsValue((MapValue) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (obj instanceof MapKey) {
            return (MapValue) super.get((MapKey) obj);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        // For a key that is not a MapKey the default comes back as given: getOrDefault("x", d)
        // returns d.
        return !(obj instanceof MapKey) ? obj2 : (MapValue) super.getOrDefault((MapKey) obj, (MapValue) obj2);
    }

    @Override
    public final Object remove(Object obj) {
        if (obj instanceof MapKey) {
            return (MapValue) super.remove((MapKey) obj);
        }
        return null;
    }
}

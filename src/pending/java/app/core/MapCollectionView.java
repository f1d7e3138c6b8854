/*
 * Backs the entry and key sets of a MapBuilder as live views. size, clear, contains and remove go
 * straight to the builder, and iterator returns iterators bound to it, so changes show on both
 * sides. Adding through the view is unsupported in both variants.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

// Entry view (variant 0) or key view (other variants) of a MapBuilder.
public final class MapCollectionView extends MutableSetBase {

    public final int variant;

    public final MapBuilder map;

    public MapCollectionView(int i, MapBuilder map) {
        this.variant = i;
        this.map = map;
    }

    @Override
    public final int getSize() {
        switch (this.variant) {
            case 0:
                MapBuilder map = this.map;
                map.getClass();
                // Both views report the builder's entry count.
                return map.count;
            default:
                MapBuilder map2 = this.map;
                map2.getClass();
                return map2.count;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.variant) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                // New entries can only be put through the map itself.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.variant) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.variant) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object obj2 = entry.getKey();
                MapBuilder map = this.map;
                Object obj3 = map.get(obj2);
                // A null from get can mean a missing key or a key mapped to null, so containsKey
                // settles the second case. Example: for {k=null}, the entry (k, null) matches
                // while (j, null) does not.
                if (obj3 != null) {
                    if (!obj3.equals(entry.getValue())) {
                        return false;
                    }
                    return true;
                } else if (entry.getValue() == null && map.containsKey(entry.getKey())) {
                    return true;
                } else {
                    return false;
                }
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.variant) {
            case 0:
                MapBuilder map = this.map;
                return new EntryIterator(map);
            default:
                // Key iteration hands eight fresh KeyNodeCursor instances to KeyIterator.
                NodeCursor[] cursors = new NodeCursor[8];
                for (int i = 0; i < 8; i++) {
                    cursors[i] = new KeyNodeCursor(1);
                }
                MapBuilder map2 = this.map;
                return new KeyIterator(map2, cursors);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.variant) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                Object value = entry.getValue();
                return this.map.remove(key, value);
            default:
                MapBuilder map = this.map;
                // Testing containsKey first makes the result true for a present key even when its
                // value is null, which the return of remove alone could not show.
                if (map.containsKey(obj)) {
                    map.remove(obj);
                    return true;
                }
                return false;
        }
    }
}

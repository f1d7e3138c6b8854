/*
 * Set view over a TrieMap whose kind selects its role: kind 0 acts as the entry set and any other
 * kind as the key set. Size always mirrors the map's count. Membership is answered by map lookups.
 * Iteration builds a TrieMapIterator from the map's root with eight cursors of the matching mode.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends ReadOnlySet implements CollectionMarker {
    public final int kind;
    public final TrieMap map;

    public EntrySetView(TrieMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.map.count;
            default:
                return this.map.count;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // For kind 0, a non-entry never matches; otherwise the stored value must equal the
                // entry's value.
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                TrieMap trieMap = this.map;
                Object obj2 = trieMap.get(key);
                if (obj2 != null) {
                    return obj2.equals(entry.getValue());
                }
                // A null result from get is ambiguous, so an entry with a null value matches only
                // if the key is actually present.
                if (entry.getValue() == null && trieMap.containsKey(entry.getKey())) {
                    return true;
                }
                return false;
            default:
                // Other kinds test the object directly as a key.
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                TrieMap trieMap = this.map;
                // Cursor mode 0 pairs with kind 0, and mode 1 is used for every other kind.
                TrieNodeCursor[] cursors = new TrieNodeCursor[8];
                for (int i = 0; i < 8; i++) {
                    cursors[i] = new ModeCursor(0);
                }
                return new TrieMapIterator(trieMap.root, cursors);
            }
            default: {
                TrieMap trieMap2 = this.map;
                TrieNodeCursor[] cursors2 = new TrieNodeCursor[8];
                for (int i = 0; i < 8; i++) {
                    cursors2[i] = new ModeCursor(1);
                }
                return new TrieMapIterator(trieMap2.root, cursors2);
            }
        }
    }
}

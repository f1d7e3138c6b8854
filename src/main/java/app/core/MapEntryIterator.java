/*
 * Walks an ArrayMap by position and returns the iterator object itself from next() as the current
 * entry, so no entry objects are allocated. The entry methods read and write the map at index and
 * work only while entryValid is true, that is, after next() and before remove().
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Iterator over the entries of an ArrayMap; the iterator itself serves as the current Map.Entry.
 */
public final class MapEntryIterator implements Iterator<Object>, Map.Entry<Object, Object> {
    public final ArrayMap map;
    public int index;
    public int lastIndex;
    public boolean entryValid;

    public MapEntryIterator(ArrayMap map) {
        this.map = map;
        // lastIndex is fixed at size - 1 when the iterator is built, so a map of size 3 yields
        // positions 0, 1 and 2, and an empty map makes hasNext false at once.
        this.lastIndex = map.size() - 1;
        this.index = -1;
    }

    public final boolean equals(Object obj) {
        if (!this.entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            return Intrinsics.areEqual(entry.getKey(), this.map.e(this.index)) && Intrinsics.areEqual(entry.getValue(), this.map.h(this.index));
        }
        return false;
    }

    @Override
    public final Object getKey() {
        if (!this.entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.map.e(this.index);
    }

    @Override
    public final Object getValue() {
        if (!this.entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.map.h(this.index);
    }

    public final boolean hasNext() {
        return this.index < this.lastIndex;
    }

    public final int hashCode() {
        if (!this.entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        Object key = this.map.e(this.index);
        Object value = this.map.h(this.index);
        // Follows the Map.Entry hash rule: the key hash XOR the value hash, with 0 for a null
        // side.
        return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
    }

    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index + 1;
        this.index = i;
        this.entryValid = true;
        return this;
    }

    public final void remove() {
        if (!this.entryValid) {
            throw new IllegalStateException();
        }
        this.map.f(this.index);
        // Both counters step back, so the next call to next() reaches the same position again and
        // iteration ends one step sooner: with size 3 and a remove at 1, index becomes 0 and
        // lastIndex 1, and only one more next() succeeds.
        this.index--;
        this.lastIndex--;
        // Clearing entryValid makes a second remove() or any entry access throw until next() is
        // called again.
        this.entryValid = false;
    }

    @Override
    public final Object setValue(Object obj) {
        if (!this.entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return this.map.g(this.index, obj);
    }

    public final String toString() {
        // Relies on getKey and getValue, so it throws IllegalStateException when no valid entry is
        // current.
        return getKey() + "=" + getValue();
    }
}

/*
 * Iterates a List by position, reading size once at construction. Elements added after that are
 * not visited, and if the list shrinks, List.get may throw.
 */
package app.core;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator<Object> {
    public final List source;
    public int index;
    public final int size;

    public IndexIterator(List indexedSource) {
        this.source = indexedSource;
        this.index = 0;
        this.size = indexedSource.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        // The bounds check comes before the increment, so an exhausted iterator throws
        // NoSuchElementException without advancing the index.
        int i = this.index;
        if (i >= this.size) {
            throw new NoSuchElementException();
        }
        this.index = i + 1;
        return this.source.get(i);
    }

    /**
     * Removal is not supported. Every call throws.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

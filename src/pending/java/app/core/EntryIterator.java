/*
 * Iterates in one of two modes chosen by the constructor. Kind 0 walks a persistent map's entries
 * through a MapEntryWalker with eight cursors bound to this iterator, and removal is delegated to
 * the walker. Kind 1 walks a container's item list read-only, and remove always throws.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator, MappedMarker {
    public final Iterator delegate;
    public final int kind;

    public EntryIterator(PersistentMap map) {
        this.kind = 0;
        NodeCursor[] cursors = new NodeCursor[8];
        for (int i = 0; i < 8; i++) {
            cursors[i] = new EntryNodeCursor(this);
        }
        this.delegate = new MapEntryWalker(map, cursors);
    }

    public EntryIterator(ItemContainer container) {
        this.kind = 1;
        this.delegate = container.items.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // For map mode, the walker's hasMore field is read instead of calling hasNext on
                // it.
                return ((MapEntryWalker) this.delegate).hasMore;
            default:
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                return (Map.Entry) this.delegate.next();
            default:
                // Items are cast to ContainerItem, so a container item of another type fails here
                // with a cast error.
                return (ContainerItem) this.delegate.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                this.delegate.remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}

/*
 * Lazily walks a ChapterIterable's source and yields only the items whose predicate result equals
 * matchValue. state records what is known about the next item: -1 means not yet looked up, 1 means
 * an item waits in pending, and 0 means the source is exhausted. hasNext and next run advance only
 * when state is -1, so repeated hasNext calls never skip items.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, MappedMarker {
    public final Iterator inner;
    public Object pending;
    public int state = -1;
    public final ChapterIterable source;

    public FilteringIterator(ChapterIterable chapterIterable) {
        this.source = chapterIterable;
        this.inner = chapterIterable.source.iterator();
    }

    /**
     * Pulls items until one passes, stores it and sets state 1. Running out sets state 0, which
     * nothing resets.
     */
    public final void advance() {
        while (this.inner.hasNext()) {
            Object next = this.inner.next();
            ChapterIterable chapterIterable = this.source;
            // Keeps an item when the filter result equals matchValue, so matchValue false keeps the
            // non-matching items.
            if (((Boolean) chapterIterable.predicate.invoke(next)).booleanValue() == chapterIterable.matchValue) {
                this.pending = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object obj;
        if (this.state == -1) {
            advance();
        }
        if (this.state != 0) {
            obj = this.pending;
            // Clearing pending drops the handed-out item, and state -1 makes the next call look up
            // a new one.
            this.pending = null;
            this.state = -1;
        } else {
            throw new NoSuchElementException();
        }
        return obj;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

/*
 * Forwards iteration to delegate, casting each element to String, and refuses removal.
 */
package app.core;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    /**
     * This must be set before the first call. While it is null, hasNext throws
     * NullPointerException.
     */
    public Iterator delegate;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // An element that is not a String throws ClassCastException.
        return (String) this.delegate.next();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

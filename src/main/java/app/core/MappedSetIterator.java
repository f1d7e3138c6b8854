/*
 * Lazily maps each delegate-set element through the owner's fromDelegate as next() reaches it,
 * copying nothing.
 */
package app.core;

import java.util.Iterator;

/** GUESS: MappedSet.iterator(): walks the delegate set, mapping each element through fromDelegate. */
public final class MappedSetIterator implements Iterator, kotlin.jvm.internal.markers.KMutableIterator {
    public final Iterator delegate;
    public final MappedSet owner;

    public MappedSetIterator(MappedSet owner) {
        this.owner = owner;
        this.delegate = owner.delegate.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Object next() {
        return this.owner.fromDelegate.invoke(this.delegate.next());
    }

    @Override
    public void remove() {
        // Removal goes straight to the owner's delegate set, dropping the element behind the last
        // mapped value.
        this.delegate.remove();
    }
}

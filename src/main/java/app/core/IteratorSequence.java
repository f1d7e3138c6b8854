package app.core;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** A Sequence over one iterator, as Sequences.asSequence(Iterator) gives it (the stdlib's asSequence, iterable once). */
public final class IteratorSequence implements Sequence {
    private Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        Iterator it = this.iterator;
        if (it == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        this.iterator = null;
        return it;
    }
}

package app.core;

import kotlin.sequences.SequencesKt;

/** kotlin.sequences helpers. */
public final class Sequences {
    private Sequences() {
    }

    /** The stdlib's Iterator.asSequence(): a sequence over it, iterable once. */
    public static IteratorSequence asSequence(java.util.Iterator iterator) {
        return new IteratorSequence(iterator);
    }

    public static Iterable asIterable(kotlin.sequences.Sequence sequence) {
        return SequencesKt.asIterable(sequence);
    }
}

package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

/**
 * Sequence that pairs a source with a predicate and match flag.
 */
public final class ChapterIterable implements ItemSequence {
    public final boolean matchValue;
    public final Function1 predicate;
    public final SourceSequence source;

    public ChapterIterable(SourceSequence sequence, boolean z, Function1 function1) {
        this.source = sequence;
        this.matchValue = z;
        this.predicate = function1;
    }

    @Override
    public final Iterator iterator() {
        // Each call returns a fresh FilteringIterator.
        return new FilteringIterator(this);
    }
}

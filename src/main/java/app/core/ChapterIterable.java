/*
 * Wraps a Kotlin Sequence together with a boolean and a predicate, and each iterator() call builds
 * a new FilteringIterator that is handed this whole object.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class ChapterIterable implements Sequence {
    public final boolean matchValue;
    public final Function1 predicate;
    public final Sequence source;

    public ChapterIterable(Sequence sequence, boolean z, Function1 function1) {
        this.source = sequence;
        this.matchValue = z;
        this.predicate = function1;
    }

    @Override
    public final Iterator iterator() {
        return new FilteringIterator(this);
    }
}

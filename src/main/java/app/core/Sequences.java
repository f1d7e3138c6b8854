package app.core;

import kotlin.sequences.SequencesKt;

/** kotlin.sequences helpers. */
public final class Sequences {
    private Sequences() {
    }

    public static Iterable asIterable(kotlin.sequences.Sequence sequence) {
        return SequencesKt.asIterable(sequence);
    }
}

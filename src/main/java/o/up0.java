package o;

import kotlin.sequences.Sequence;

/**
 * GUESS: the drop view tp0 (mode 0) iterates: a is the source sequence, b the count to skip
 * (the fields of kotlin internal DropSequence, which Java cannot name).
 */
public final class up0 {
    public final Sequence a;
    public final int b;

    public up0(Sequence a, int b) {
        this.a = a;
        this.b = b;
    }
}

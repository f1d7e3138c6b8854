package app.core;

import java.util.Iterator;

/** The lines of a text (the stdlib's CharSequence.lineSequence()); kind is the R8 case index (2). */
public final class LineSource implements Iterable {
    public final int kind;
    public final CharSequence text;

    public LineSource(int kind, CharSequence text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Iterator iterator() {
        return new LineIterator(kotlin.text.StringsKt.lineSequence(this.text).iterator());
    }
}

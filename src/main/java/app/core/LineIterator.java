package app.core;

import java.util.Iterator;

/** The iterator of LineSource: the lines of its text, in order. */
public final class LineIterator implements Iterator {
    public final Iterator lines;

    public LineIterator(Iterator lines) {
        this.lines = lines;
    }

    @Override
    public boolean hasNext() {
        return this.lines.hasNext();
    }

    @Override
    public Object next() {
        return this.lines.next();
    }
}

package app.core;

/** A page range first..last, both ends included (a knowledge point's pages). */
public final class PageRange {
    public final int first;
    public final int last;

    public PageRange(int first, int last) {
        this.first = first;
        this.last = last;
    }
}

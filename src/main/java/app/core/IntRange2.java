package app.core;

/** An item SortComparator 0 and 2 order by its order field. */
public final class IntRange2 {
    public final int order;

    public IntRange2(int order) {
        this.order = order;
    }
}

package app.core;

import java.util.Comparator;

/** Comparators under the name StudyPlanSaver uses (kind 20: page ranges by first page). */
public final class RangeComparator implements Comparator {
    public final Comparators comparator;

    public RangeComparator(int kind) {
        this.comparator = new Comparators(kind);
    }

    @Override
    public final int compare(Object a, Object b) {
        return comparator.compare(a, b);
    }
}

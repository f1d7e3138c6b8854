/*
 * Comparator over integer indices into values. Each index is looked up, and the value's fractional
 * part, taken after truncation toward zero, decides the order, with the larger part first.
 */
package app.core;

import kotlin.comparisons.ComparisonsKt;
import java.util.ArrayList;
import java.util.Comparator;

/** Orders indices by the descending fractional part of the values they point to. */
public final class FractionComparator implements Comparator {
    public final int mode;
    public final ArrayList values;

    public FractionComparator(int mode, ArrayList values) {
        this.mode = mode;
        this.values = values;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                return compare0(((Number) obj).intValue(), ((Number) obj2).intValue());
            default:
                return compare0(((Number) obj).intValue(), ((Number) obj2).intValue());
        }
    }

    private int compare0(int obj, int obj2) {
        // Example: for values [1.25, 2.75, 3.5], sorting the indices 0, 1 and 2 gives 1 (0.75),
        // then 2 (0.5), then 0 (0.25). A negative value such as -1.25 yields -0.25 and so sorts
        // after every non-negative fraction.
        Double d1 = ((Number) values.get(obj2)).doubleValue() - (int) ((Number) values.get(obj2)).doubleValue();
        Double d2 = ((Number) values.get(obj)).doubleValue() - (int) ((Number) values.get(obj)).doubleValue();
        return ComparisonsKt.compareValues(d1, d2);
    }
}

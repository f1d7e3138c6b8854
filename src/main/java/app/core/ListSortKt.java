/*
 * Sorts a list in place with the given comparator after null checks on both; lists of size 0 or 1
 * skip the Collections.sort call.
 */
package app.core;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class ListSortKt extends CollectionsBase {
    public static void sortWith(List list, Comparator comparator) {
        Checks.requireNotNull("<this>", list);
        Checks.requireNotNull("comparator", comparator);
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}

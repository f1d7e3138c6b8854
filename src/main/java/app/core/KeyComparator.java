/*
 * Comparator whose order code chooses both the item type and the sort direction. Codes 0 and 1
 * sort ItemList entries ascending by a selected key. Code 2 and any other unlisted code sort them
 * descending by swapping the arguments. Codes 11 to 13 compare the items' own first values.
 */
package app.core;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final KeySelector keySelector;
    public final int order;

    @Override
    public int compare(Object a, Object b) {
        // Any code not listed here, such as 3, falls to the descending default branch; that branch
        // and codes 0 to 2 all call keySelector, so they need the two-argument constructor.
        switch (this.order) {
            case 11:
            case 12:
                // Orders 11 and 12 (TitleUtilsImport.paginate): LabelTerms ascending by first, the line index.
                return AppUtils2.compareNullable((Comparable) ((LabelTerms) a).first, (Comparable) ((LabelTerms) b).first);
            case 13:
                // Order 13 (TitleUtilsImport.paginate): LabelPair ascending by first, the page index.
                return AppUtils2.compareNullable((Comparable) ((LabelPair) a).first, (Comparable) ((LabelPair) b).first);
            case 0:
                return AppUtils2.compareNullable(this.keySelector.select(((ItemList)a).getKey()), this.keySelector.select(((ItemList)b).getKey()));
            case 1:
                return AppUtils2.compareNullable(this.keySelector.select(((ItemList)a).getKey()), this.keySelector.select(((ItemList)b).getKey()));
            case 2:
                return AppUtils2.compareNullable(this.keySelector.select(((ItemList)b).getKey()), this.keySelector.select(((ItemList)a).getKey()));
            default:
                return AppUtils2.compareNullable(this.keySelector.select(((ItemList)b).getKey()), this.keySelector.select(((ItemList)a).getKey()));
        }
    }

    /** Orders 11 to 13 compare the items' own first values and need no key selector. */
    public KeyComparator(int order) {
        this(null, order);
    }

    public KeyComparator(KeySelector keySelector, int order) {
        this.order = order;
        this.keySelector = keySelector;
    }
}

/*
 * Creates one shared DefaultComparator at class load, exposed as defaultValue.
 */
package app.core;

public abstract class DefaultComparatorHolder implements Comparable {
    public static final DefaultComparator defaultValue;

    static {
        DefaultComparator value = new DefaultComparator();
        defaultValue = value;
    }
}

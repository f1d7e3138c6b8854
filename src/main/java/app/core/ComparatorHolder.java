/*
 * Abstract comparable base exposing one shared DefaultComparator instance.
 */
package app.core;

public abstract class ComparatorHolder implements Comparable {
    public static final DefaultComparator defaultComparator = new DefaultComparator();
}

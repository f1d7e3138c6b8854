package app.core;

/** The sort key KeyComparator compares, taken from an item's key. */
public interface KeySelector {
    Comparable select(Object key);
}

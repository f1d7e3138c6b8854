package app.core;

/** GUESS: the shared comparator instance ComparatorHolder and DefaultComparatorHolder create; no member of it is called. */
public final class DefaultComparator {
}

package app.core;

/** The stdlib's index-overflow throw (CollectionHelpers.throwIndexOverflow). */
public final class IndexChecks {
    public static void throwIndexOverflow() {
        CollectionHelpers.throwIndexOverflow();
    }
}

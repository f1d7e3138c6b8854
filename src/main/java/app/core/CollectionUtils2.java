/*
 * Two static aliases for one lookup: each returns a Collection's size, or defaultSize for any
 * other Iterable, through CollectionUtils.
 */
package app.core;

/** collectionSizeOrDefault under another app name; delegates to CollectionUtils. */
public final class CollectionUtils2 {
    /**
     * Not instantiable.
     */
    private CollectionUtils2() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }

    /**
     * Identical to collectionSizeOrDefault.
     */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }
}

/*
 * All four static methods forward the same two arguments to
 * CollectionUtils.collectionSizeOrDefault, so they always return identical values and any one can
 * replace another.
 */
package app.core;

/** collectionSizeOrDefault under another app name (every member); delegates to CollectionUtils. */
public final class CollectionSize {
    private CollectionSize() {
    }

    /**
     * The size when the Iterable is a Collection, otherwise defaultSize: a 3-element set gives 3,
     * while a bare Iterable with default 10 gives 10.
     */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }

    /**
     * Same value as collectionSizeOrDefault; nothing here is clamped or scaled.
     */
    public static int capacityFor(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int boundedSize(Iterable iterable, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(iterable, defaultSize);
    }
}

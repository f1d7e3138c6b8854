package app.core;

/** collectionSizeOrDefault under the name QuestionLoadCoroutine calls, see CollectionUtils2. */
public final class IterableExt {
    private IterableExt() {
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionUtils2.sizeOrDefault(iterable, defaultSize);
    }
}

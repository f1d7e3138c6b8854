package app.core;

/** The stdlib's index-overflow throw (CollectionsKt.throwIndexOverflow), as CollectionHelpers has it. */
public final class CollectionErrors {
    public static void throwIndexOverflow() {
        CollectionHelpers.throwIndexOverflow();
    }
}

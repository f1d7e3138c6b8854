package app.core;

/** CollectionsKt.throwIndexOverflow under WaveBackdropDrawer's name (see CollectionHelpers). */
public final class IndexErrors {
    public static void throwIndexOverflow() {
        CollectionHelpers.throwIndexOverflow();
    }
}

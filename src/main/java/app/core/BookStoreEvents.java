package app.core;

/** Told after the "book_store" prefs were edited directly (not through PrefsCache.put). */
public final class BookStoreEvents {
    private BookStoreEvents() {
    }

    /** Drops every cached store value (PrefsCache.clear), so the next reads see the edited store. */
    public static void notifyChanged() {
        PrefsCache.clear();
    }
}

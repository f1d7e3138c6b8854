package app.core;

/**
 * ChapterStore (prefs "book_store": the books and their chapters) under the name BookDeleteTask
 * calls it by; every member is ChapterStore's own.
 */
public final class BookStore extends ChapterStore {
    private BookStore() {
    }
}

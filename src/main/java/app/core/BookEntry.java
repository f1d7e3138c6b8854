package app.core;

/** Book under the name the book-list parser builds it with. */
public final class BookEntry extends BookItem {
    public BookEntry(String id, BookType type, String name, String sharedFrom) {
        super(id, type, name, sharedFrom);
    }
}

package app.core;

/** Book under the name the book store builds it with. */
public class BookItem extends Book {
    public BookItem(String id, BookType type, String name, String sharedFrom) {
        super(id, type, name, sharedFrom);
    }
}

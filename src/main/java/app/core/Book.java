package app.core;

import java.util.Objects;

/**
 * A book on the shelf, as kept in prefs "book_store" "books": {"id", "type", "name",
 * "shared_from"}. title is the name and source the sharedFrom, under the names some callers use.
 * Instances are made as BookItem (or BookEntry), the names the store code builds them under.
 */
public class Book {
    public final String id;
    public final BookType type;
    public final String name;
    public final String sharedFrom;
    public final String title;
    public final String source;

    public Book(String id, BookType type, String name, String sharedFrom) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.sharedFrom = sharedFrom;
        this.title = name;
        this.source = sharedFrom;
    }

    public final String getId() { return id; }
    public final BookType getType() { return type; }
    public final String getName() { return name; }
    public final String getSharedFrom() { return sharedFrom; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Book)) return false;
        Book that = (Book) other;
        return id.equals(that.id) && type == that.type && name.equals(that.name) && Objects.equals(sharedFrom, that.sharedFrom);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type, name, sharedFrom);
    }

    @Override
    public String toString() {
        return "Book(id=" + id + ", type=" + type + ", name=" + name + ", sharedFrom=" + sharedFrom + ")";
    }
}

package app.core;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * A book's type, stored by name() as "type" in book_store "books". The create form lists the
 * entries in this order with their labels.
 */
public enum BookType {
    BOOK("教材"),
    CUSTOM("学校总结"),
    PRESET("学科");

    public static final EnumEntries<BookType> entries = EnumEntriesKt.enumEntries(values());

    public final String label;

    BookType(String label) {
        this.label = label;
    }

    public static List<BookType> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }
}

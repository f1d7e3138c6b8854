package app.core;

import java.util.Objects;

/**
 * A chapter of a book, as kept in prefs "book_store" under the book's chapters key as
 * {"id", "name", "last", "parent"}. An empty id marks the book-level first chapter. title is the
 * name and parentId/source the parent id, under the names some callers use.
 */
public final class Chapter extends Section {
    public final String name;
    public final boolean last;
    public final String parent;
    public final String title;
    public final String parentId;
    public final String source;

    public Chapter(String id, String name, boolean last, String parent) {
        super(id);
        this.name = name;
        this.last = last;
        this.parent = parent;
        this.title = name;
        this.parentId = parent;
        this.source = parent;
    }

    public Chapter(String id, String name, String parent, boolean last) {
        this(id, name, last, parent);
    }

    /** Defaults by mask bit, as Kotlin's default arguments: 4 leaves last false, 8 leaves parent null. */
    public Chapter(int mask, boolean last, String id, String name) {
        this(id, name, (mask & 4) != 0 ? false : last, null);
    }

    /** Copy keeping id; mask bit 2 keeps name, 4 keeps last, 8 keeps parent (else parent is null). */
    public static Chapter copy(Chapter chapter, String name, boolean last, int mask) {
        return new Chapter(chapter.id, (mask & 2) != 0 ? chapter.name : name,
                (mask & 4) != 0 ? chapter.last : last, (mask & 8) != 0 ? chapter.parent : null);
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public boolean getLast() { return last; }
    public String getParent() { return parent; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Chapter)) return false;
        Chapter that = (Chapter) other;
        return id.equals(that.id) && name.equals(that.name) && last == that.last && Objects.equals(parent, that.parent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, last, parent);
    }

    @Override
    public String toString() {
        return "Chapter(id=" + id + ", name=" + name + ", last=" + last + ", parent=" + parent + ")";
    }
}

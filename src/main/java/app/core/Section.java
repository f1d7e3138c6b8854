package app.core;

/**
 * A stored section of a book, under the name the book delete (BookDeleteTask) iterates a book's
 * chapter list by: Chapter is the one kind of section there is, and extends this.
 */
public abstract class Section {
    public final String id;

    protected Section(String id) {
        this.id = id;
    }
}

package app.core;

/** A marker for IndexedSource; it declares no members. */
public interface SourceProvider {
}

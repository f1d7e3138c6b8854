/*
 * Pairs a ScrollBehavior with an integer index as an immutable SourceProvider value.
 */
package app.core;

public final class IndexedSource implements SourceProvider {
    public final ScrollBehavior source;
    public final int index;

    public IndexedSource(ScrollBehavior source, int index) {
        this.index = index;
        this.source = source;
    }
}

package app.core;

/** One knowledge point of a book, in reading order (CoroutineSupport.loadEntries): its text. */
public class TextEntry {
    public final String text;

    public TextEntry(String text) {
        this.text = text;
    }
}

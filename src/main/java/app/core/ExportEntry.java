package app.core;

/** One knowledge point of an ExportGroup: the text its checkbox row shows (GUESS: only the read is in the first commit). */
public final class ExportEntry {
    public final String text;

    public ExportEntry(String text) {
        this.text = text;
    }
}

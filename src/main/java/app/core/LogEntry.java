package app.core;

/** One entry of the model request log (applicationSigner): its id, its title and its text. */
public final class LogEntry {
    public final int id;
    public final String title;
    public final String text;

    public LogEntry(int id, String title, String text) {
        this.id = id;
        this.title = title;
        this.text = text;
    }
}

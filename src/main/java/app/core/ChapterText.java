package app.core;

/** The text of one detected chapter of a pending file: title, text, page range (PendingFile.chapterTexts). */
public final class ChapterText {
    public final String title;
    public final String text;
    public final int fromPage;
    public final int toPage;

    public ChapterText(String title, String text, int fromPage, int toPage) {
        this.title = title;
        this.text = text;
        this.fromPage = fromPage;
        this.toPage = toPage;
    }
}

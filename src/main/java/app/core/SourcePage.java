package app.core;

/**
 * One section cut from an imported document (TitleUtilsImport.buildSections /
 * buildTitledSections): its title, its text, and the first and last page (or line number) it
 * covers. A pending file keeps its detected chapters as these (PendingFile.chapterTexts).
 */
public final class SourcePage {
    public final String title;
    public final String body;
    public final int startPage;
    public final int endPage;

    public SourcePage(String title, String body, int startPage, int endPage) {
        this.title = title;
        this.body = body;
        this.startPage = startPage;
        this.endPage = endPage;
    }

    /** The text under the name the study session's size estimate reads it by (PendingFile.extractedTexts). */
    public String getText() {
        return body;
    }

    @Override
    public String toString() {
        return "SourcePage(title=" + title + ", body=" + body + ", startPage=" + startPage + ", endPage=" + endPage + ")";
    }
}

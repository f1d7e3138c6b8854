package app.core;

/** TextEntry under the name StudyPlanSaver reads (a knowledge point is one page of the knowledge plan). */
public final class PageItem extends TextEntry {
    public PageItem(String text) {
        super(text);
    }
}

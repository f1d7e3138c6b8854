package app.core;

/** PageStart under the name the chapter probe and the pending-file store build it with; index is the page. */
public final class ChapterStart extends PageStart {
    public ChapterStart(int page, String title) {
        super(page, title);
    }
}

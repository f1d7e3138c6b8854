package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One imported document (TitleUtils.importDocument's result): SearchLoader turns it into a
 * PendingFile, QuestionLoadCoroutine id 0 splits its page texts into chapters. name and title are
 * the file name under the two names the callers read.
 */
public final class ImportResult {
    public final String name;
    public final String title;
    /** The pages as PageText (image path per page). */
    public final ArrayList chapters;
    public final int charCount;
    public final ArrayList blocks;
    /** The text of each text page. */
    public final List pages;
    public final int startIndex;
    public final int endIndex;
    /** The 1-based numbers of the pages kept as images. */
    public final List tags;
    public final Collection warnings;

    public ImportResult(String name, ArrayList chapters, int charCount, List blocks, List pages, int startIndex, int endIndex, List tags, List warnings) {
        this.name = name;
        this.title = name;
        this.chapters = chapters;
        this.charCount = charCount;
        this.blocks = new ArrayList(blocks);
        this.pages = pages;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.tags = tags;
        this.warnings = warnings;
    }
}

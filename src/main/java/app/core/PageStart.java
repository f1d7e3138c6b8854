package app.core;

import java.util.Objects;

/**
 * Where a chapter starts in an imported document: the 1-based page and the chapter title, kept in
 * a pending file's "chapterStarts" as {"page", "title"}. Instances are made as ChapterStart.
 */
public class PageStart {
    public final int page;
    public final String title;
    public final int index;

    public PageStart(int page, String title) {
        this.page = page;
        this.title = title;
        this.index = page;
    }

    public final int getPage() { return page; }
    public final String getTitle() { return title; }
    /** The page, under the name ChapterSplitter reads. */
    public final int getNum() { return page; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PageStart)) return false;
        PageStart that = (PageStart) other;
        return page == that.page && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(page, title);
    }

    @Override
    public String toString() {
        return "ChapterStart(page=" + page + ", title=" + title + ")";
    }
}

/*
 * Gives two per-chapter lists value semantics: two instances are equal when both lists are equal
 * element by element, and hashCode and toString are built from the same two lists.
 */
package app.core;

import java.util.ArrayList;
import java.util.Objects;

/** A plan's progress figures: pages completed per chapter and pages per chapter, in chapter order. */
public final class PlanProgress {
    /**
     * Both lists are kept as the references passed in, so later edits by the caller show through
     * and change equality and hash.
     */
    public final ArrayList completedPages;
    public final ArrayList chapterPages;

    public PlanProgress(ArrayList completedPages, ArrayList chapterPages) {
        this.completedPages = completedPages;
        this.chapterPages = chapterPages;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlanProgress)) return false;
        PlanProgress that = (PlanProgress) other;
        return completedPages.equals(that.completedPages) && chapterPages.equals(that.chapterPages);
    }

    @Override
    public int hashCode() {
        return Objects.hash(completedPages, chapterPages);
    }

    @Override
    public String toString() {
        return "PlanProgress(completedPages=" + completedPages + ", chapterPages=" + chapterPages + ")";
    }
}

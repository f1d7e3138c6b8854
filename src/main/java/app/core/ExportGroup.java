package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the knowledge-point export list (ComposableLambda2 kind 1): a section title, its
 * entries (ExportEntry) and the labels shown on each entry's row. GUESS: the first commit has only
 * the reads (title, entries, labels), not the class nor who fills it.
 */
public final class ExportGroup {
    public final String title;
    public final ArrayList entries;
    public final List labels;

    public ExportGroup(String title, ArrayList entries, List labels) {
        this.title = title;
        this.entries = entries;
        this.labels = labels;
    }
}

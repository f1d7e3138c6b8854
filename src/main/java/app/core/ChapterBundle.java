package app.core;

import java.util.List;

/** One imported chapter with its knowledge points, as ImportOrLogoutTask kind 0 counts them. */
public final class ChapterBundle {
    public final List items;

    public ChapterBundle(List items) {
        this.items = items;
    }
}

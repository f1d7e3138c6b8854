package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * One line of text read from an imported document: its text, whether it is a heading, the tags it
 * carries and its 1-based page (0 when the source has no pages). DocumentExtractor's TextBlock is
 * the same line under its name. The five-argument constructor is the Kotlin default-argument one:
 * bit 4 of mask leaves out tags (empty), bit 8 leaves out page (0).
 */
public class RawLine {
    public final String text;
    public final boolean heading;
    public final List tags;
    public final int page;

    public RawLine(String text, boolean heading, List tags, int page) {
        this.text = text;
        this.heading = heading;
        this.tags = tags;
        this.page = page;
    }

    public RawLine(String text, boolean heading, List tags, int page, int mask) {
        this(text, heading, (mask & 4) != 0 ? CollectionsKt.emptyList() : tags, (mask & 8) != 0 ? 0 : page);
    }
}

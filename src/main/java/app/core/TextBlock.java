package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * One paragraph or line read from a document: its text, whether it is a heading, the emphasized
 * phrases in it, and its page. The five-argument constructor is the Kotlin default-argument one:
 * bit 4 of mask leaves out highlights (empty), bit 8 leaves out page (GUESS: 0).
 */
public final class TextBlock {
    public final String text;
    public final boolean heading;
    public final List highlights;
    public final int page;

    public TextBlock(String text, boolean heading, List highlights, int page) {
        this.text = text;
        this.heading = heading;
        this.highlights = highlights;
        this.page = page;
    }

    public TextBlock(String text, boolean heading, List highlights, int page, int mask) {
        this(text, heading, (mask & 4) != 0 ? CollectionsKt.emptyList() : highlights, (mask & 8) != 0 ? 0 : page);
    }
}

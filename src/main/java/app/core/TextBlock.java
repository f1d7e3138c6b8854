package app.core;

import java.util.List;

/**
 * One paragraph or line read from a document (DocumentExtractor's name for RawLine): its text,
 * whether it is a heading, the emphasized phrases in it (highlights, the RawLine's tags), and its
 * page. The five-argument constructor is the Kotlin default-argument one: bit 4 of mask leaves
 * out highlights (empty), bit 8 leaves out page (0).
 */
public final class TextBlock extends RawLine {
    public final List highlights;

    public TextBlock(String text, boolean heading, List highlights, int page) {
        super(text, heading, highlights, page);
        this.highlights = this.tags;
    }

    public TextBlock(String text, boolean heading, List highlights, int page, int mask) {
        super(text, heading, highlights, page, mask);
        this.highlights = this.tags;
    }
}

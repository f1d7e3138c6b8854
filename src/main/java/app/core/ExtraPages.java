package app.core;

import java.util.List;

/**
 * The image pages taken from a document's embedded pictures (PageText) and the warnings met on the
 * way (extras). DocumentExtractor builds it under the name ExtractionResult.
 */
public class ExtraPages {
    public final List pages;
    public final List extras;

    public ExtraPages(List pages, List extras) {
        this.pages = pages;
        this.extras = extras;
    }
}

package app.core;

import java.util.List;

/** The pages extracted from a document (PageText) and the warnings met on the way. */
public final class ExtractionResult {
    public final List pages;
    public final List warnings;

    public ExtractionResult(List pages, List warnings) {
        this.pages = pages;
        this.warnings = warnings;
    }
}

package app.core;

import java.util.List;

/** The pages extracted from a document (PageText) and the warnings met on the way: ExtraPages under DocumentExtractor's name. */
public final class ExtractionResult extends ExtraPages {
    public ExtractionResult(List pages, List warnings) {
        super(pages, warnings);
    }
}

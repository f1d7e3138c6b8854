package app.core;

import java.util.ArrayList;
import java.util.List;

/** The text read from a PDF (blocks, per-page lists, total length, each page's length): PdfTextLayer under DocumentExtractor's name. */
public final class PdfResult extends PdfTextLayer {
    public PdfResult(ArrayList blocks, List pages, int totalLength, List pageLengths) {
        super(blocks, pages, totalLength, pageLengths);
    }
}

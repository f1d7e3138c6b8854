package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The text layer read from a PDF: its lines (TextBlock, 1-based page each), each page's tags, the
 * total text length and each page's character count. DocumentExtractor builds it under the name
 * PdfResult.
 */
public class PdfTextLayer {
    public final ArrayList lines;
    public final List pageTags;
    public final int textLength;
    public final List pageCharCounts;

    public PdfTextLayer(ArrayList lines, List pageTags, int textLength, List pageCharCounts) {
        this.lines = lines;
        this.pageTags = pageTags;
        this.textLength = textLength;
        this.pageCharCounts = pageCharCounts;
    }
}

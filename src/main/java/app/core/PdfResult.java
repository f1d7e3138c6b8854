package app.core;

import java.util.List;

/** The text read from a PDF: its blocks, per-page lists, the total text length and each page's length. */
public final class PdfResult {
    public final List blocks;
    public final List pages;
    public final int totalLength;
    public final List pageLengths;

    public PdfResult(List blocks, List pages, int totalLength, List pageLengths) {
        this.blocks = blocks;
        this.pages = pages;
        this.totalLength = totalLength;
        this.pageLengths = pageLengths;
    }
}

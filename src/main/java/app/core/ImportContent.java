package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * What TitleUtilsImport.importDocument read from a document before it becomes an ImportResult:
 * the pages (PageText), the text length, each page's tags, each text page's text, the text and
 * image page counts, the 1-based numbers of the pages kept as images, and the extraction
 * warnings. The constructor is the Kotlin default-argument one: its last argument is the mask,
 * and a set bit (1 per argument, in order) takes the default: an empty list or 0.
 */
public final class ImportContent {
    public final ArrayList pages;
    public final int textLength;
    public final List pageTags;
    public final List pageTexts;
    public final int textPageCount;
    public final int imagePageCount;
    public final List imagePageNumbers;
    public final List extras;

    public ImportContent(ArrayList pages, int textLength, List pageTags, List pageTexts, int textPageCount, int imagePageCount, List imagePageNumbers, List extras) {
        this.pages = pages;
        this.textLength = textLength;
        this.pageTags = pageTags;
        this.pageTexts = pageTexts;
        this.textPageCount = textPageCount;
        this.imagePageCount = imagePageCount;
        this.imagePageNumbers = imagePageNumbers;
        this.extras = extras;
    }

    public ImportContent(ArrayList pages, int textLength, List pageTags, List pageTexts, int textPageCount, int imagePageCount, List imagePageNumbers, List extras, int mask) {
        this((mask & 1) != 0 ? new ArrayList() : pages,
                (mask & 2) != 0 ? 0 : textLength,
                (mask & 4) != 0 ? CollectionsKt.emptyList() : pageTags,
                (mask & 8) != 0 ? CollectionsKt.emptyList() : pageTexts,
                (mask & 16) != 0 ? 0 : textPageCount,
                (mask & 32) != 0 ? 0 : imagePageCount,
                (mask & 64) != 0 ? CollectionsKt.emptyList() : imagePageNumbers,
                (mask & 128) != 0 ? CollectionsKt.emptyList() : extras);
    }
}

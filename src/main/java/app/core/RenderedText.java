package app.core;

import java.util.List;

/**
 * Text lines laid out and rendered as page images (TitleUtilsImport.paginate): the pages
 * (PageText), each page's tags and each page's text, aligned by page index.
 */
public final class RenderedText {
    public final List pages;
    public final List pageTags;
    public final List pageTexts;

    public RenderedText(List pages, List pageTags, List pageTexts) {
        this.pages = pages;
        this.pageTags = pageTags;
        this.pageTexts = pageTexts;
    }
}

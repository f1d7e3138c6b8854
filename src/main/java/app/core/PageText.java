package app.core;

/** One page extracted as an image file: its path. */
public final class PageText {
    public final String path;

    public PageText(String path) {
        this.path = path;
    }
}

package app.core;

/** material3 IconButtonColors: container, content and their disabled forms, as packed colours. */
public final class IconColors {
    public final long container;
    public final long content;
    public final long disabledContainer;
    public final long disabledContent;

    public IconColors(long container, long content, long disabledContainer, long disabledContent) {
        this.container = container;
        this.content = content;
        this.disabledContainer = disabledContainer;
        this.disabledContent = disabledContent;
    }
}

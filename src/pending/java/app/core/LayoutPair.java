package app.core;

/**
 * Immutable pairing of a TextLayout with a TextStyling. It uses identity equality.
 */
public final class LayoutPair {
    public final TextLayout textLayout;
    public final TextStyling textStyle;

    public LayoutPair(TextLayout textLayout, TextStyling textStyle) {
        this.textLayout=textLayout;
        this.textStyle=textStyle;
    }



}

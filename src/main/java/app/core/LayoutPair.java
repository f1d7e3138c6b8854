/*
 * Bundles a Compose text layout result with a text style as one immutable carrier; the constructor
 * sets both fields once.
 */
package app.core;

public final class LayoutPair {
    public final androidx.compose.ui.text.TextLayoutResult textLayout;
    public final androidx.compose.ui.text.TextStyle textStyle;

    public LayoutPair(androidx.compose.ui.text.TextLayoutResult textLayout, androidx.compose.ui.text.TextStyle textStyle) {
        this.textLayout=textLayout;
        this.textStyle=textStyle;
    }



}

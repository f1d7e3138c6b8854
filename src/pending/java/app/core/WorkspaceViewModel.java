/*
 * Holds two separate TextBuffer instances, primary and secondary, created along with the view
 * model.
 */
package app.core;

public final class WorkspaceViewModel extends MathKt {
    public final TextBuffer primaryBuffer = new TextBuffer();
    public final TextBuffer secondaryBuffer = new TextBuffer();
}

package app.core;

/** DispatchContent kind 1's confirm button label. GUESS: not in the first commit. */
public final class PanelContents {
    public static final LabelContent content = new LabelContent("\u786e\u5b9a");

    private PanelContents() {
    }
}

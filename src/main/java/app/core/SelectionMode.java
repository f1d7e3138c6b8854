package app.core;

/** The merge dialog's pick mode as StateUpdateAction2 kind 2 resets it: Mode (ChapterComposablesKt's state holds a Mode). */
public final class SelectionMode {
    public static final Mode NONE = Mode.NONE;

    private SelectionMode() {
    }
}

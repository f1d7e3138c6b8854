package app.core;

/** GUESS: written from its only caller (LayoutDefaults.DEFAULT_SPACING = new Spacing(4)); the class body is absent in the first commit. */
public class Spacing {
    public final int value;

    public Spacing(int value) {
        this.value = value;
    }
}

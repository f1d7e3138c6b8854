package app.core;

/** GUESS: written from its only caller(s) in the first commit; the class body is absent there. */
public abstract class FlagBase {
    public final boolean value;

    public FlagBase(boolean value) {
        this.value = value;
    }
}

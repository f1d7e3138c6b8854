package app.core;

/** A constant object QuizCardContent passes to composer.changedInstance among the handler keys. */
public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();

    private SharedInstance() {
    }
}

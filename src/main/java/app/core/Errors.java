package app.core;

/** Throws the exceptions some callers raise through a helper. */
public final class Errors {
    private Errors() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}

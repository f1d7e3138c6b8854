package app.core;

/** Kotlin's Result createFailure, see Helpers.createFailure. */
public final class ResultHelpers {
    private ResultHelpers() {
    }

    public static Object createFailure(Throwable error) {
        return Helpers.createFailure(error);
    }
}

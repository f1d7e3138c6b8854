package app.core;

/** StudyScreenKt.captureFailure (a caught error turned into a discarded failure result, as runCatching does). */
public final class Failures {
    private Failures() {
    }

    public static Object capture(Throwable exception) {
        return StudyScreenKt.captureFailure(exception);
    }
}

package app.core;

/** toIntOrNull under another app name; delegates to TextChecks. */
public final class StringNumbers {
    private StringNumbers() {
    }

    public static Integer toIntOrNull(String text) {
        return TextChecks.toIntOrNull(text);
    }
}

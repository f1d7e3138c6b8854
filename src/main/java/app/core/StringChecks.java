package app.core;

/** Kotlin string tests under another app name; delegates to StringUtils and Checks. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    public static boolean isBlankText(CharSequence text) {
        return StringUtils.isBlank(text);
    }

    /** == on two values (Intrinsics.areEqual). */
    public static boolean matches(Object first, Object second) {
        return Checks.areEqual(first, second);
    }
}

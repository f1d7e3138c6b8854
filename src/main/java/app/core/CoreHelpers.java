package app.core;

/** Kotlin checks under another app name; delegates to Checks. (composableLambda is Compose, not here.) */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    public static void checkNotNullParam(String name, Object value) {
        Checks.checkNotNullParameter(name, value);
    }
}

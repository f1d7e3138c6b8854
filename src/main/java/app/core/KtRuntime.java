package app.core;

/** Kotlin checks under another app name; delegates to Checks. (composableLambda is Compose, not here.) */
public final class KtRuntime {
    private KtRuntime() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    public static void checkNotNullParameter(String name, Object value) {
        Checks.checkNotNullParameter(name, value);
    }
}

package app.core;

import androidx.compose.runtime.Composer;

/**
 * Kotlin checks under another app name; delegates to Checks. (rememberLambda, composableLambda and
 * renderContent are Compose, not here.)
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Checks.areEqual(first, second);
    }

    public static void checkNotNull(String name, Object value) {
        Checks.checkNotNullParameter(name, value);
    }

    public static void checkReceiver(String name, Object value) {
        Checks.checkNotNullParameter(name, value);
    }

    /** rememberComposableLambda(key, true, block), see RuntimeChecks.rememberComposableLambda. */
    public static i60 composableLambda(int key, Object block, Composer composer) {
        return RuntimeChecks.rememberComposableLambda(key, block, composer);
    }

    /** rememberComposableLambda(key, true, block), see RuntimeChecks.rememberComposableLambda. */
    public static i60 rememberLambda(int key, Object block, Composer composer) {
        return RuntimeChecks.rememberComposableLambda(key, block, composer);
    }

    /** Runs a column content block that takes the composer (ReaderTermsPanel's toolbox column). */
    public static void renderContent(kotlin.jvm.functions.Function1 content, Composer composer, int changed) {
        content.invoke(composer);
    }
}

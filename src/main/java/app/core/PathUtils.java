package app.core;

/** QuizComposeUtilsKt.joinPath (java.io.File's joining) under the name AsyncTaskCoroutine calls. */
public final class PathUtils {
    private PathUtils() {
    }

    public static String join(String parent, String child) {
        return QuizComposeUtilsKt.joinPath(parent, child);
    }
}

package app.core;

/** The app's short toast under KeywordHighlighter's minified name: Toaster2.show. */
public final class q8 {
    public static void W(String message) {
        Toaster2.show(message);
    }
}

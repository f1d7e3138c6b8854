package app.core;

import java.io.Closeable;

/** kotlin.io's closeFinally (the use { } epilogue) under the minified name the callers use. */
public final class hj3 {
    public static void z(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** A line with its keyword bracket marks 【 and 】 removed (GUESS: the app's own helper; no trim). */
    public static String Q(String line) {
        return line.replace("\u3010", "").replace("\u3011", "");
    }
}

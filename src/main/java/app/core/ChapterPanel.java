package app.core;

/**
 * R8-merged helper under its app name; each member delegates to the library function it names.
 * (Other members the code calls on it are not written yet.)
 */
public final class ChapterPanel {
    private ChapterPanel() {
    }

    /** okio's commonToUtf8String(data, beginIndex, endIndex): bytes begin..end decoded as UTF-8. */
    public static String decodeString(int beginIndex, byte[] data, int endIndex) {
        return okio.internal._Utf8Kt.commonToUtf8String(data, beginIndex, endIndex);
    }

    /** okhttp's TlsVersion.forJavaName(javaName). */
    public static okhttp3.TlsVersion tlsVersionOf(String javaName) {
        return okhttp3.TlsVersion.Companion.forJavaName(javaName);
    }

    /** Compose mutableStateOf(value) (structural equality), typed as the minified state class el2. */
    public static el2 stateOf(Object value) {
        return new el2(value);
    }

    /** Compose mutableStateOf(value); the same as stateOf. */
    public static androidx.compose.runtime.MutableState mutableValueOf(Object value) {
        return stateOf(value);
    }
}

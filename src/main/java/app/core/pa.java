package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class pa {
    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void H(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** okio's decodeHexDigit: the value of one hex digit, either case. */
    public static int l(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    /** kotlin.comparisons.compareValues: nulls first, then compareTo. */
    public static int s(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    /** kotlin.io.FilesKt.readBytes (TaskCoroutine's crash upload). */
    public static byte[] G(java.io.File file) {
        return kotlin.io.FilesKt.readBytes(file);
    }

    /** RectangleShape (the background calls' shape). */
    public static final androidx.compose.ui.graphics.Shape d = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    /** material3 Button(onClick, modifier, enabled, shape) { content } with default colors (the book form's confirm button). */
    public static void a(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, boolean unused,
            androidx.compose.ui.graphics.Shape shape, long containerColor, long contentColor, Object padding, Object content,
            Composer composer, int changed, int defaults) {
        BookScreensBridges.button(onClick, modifier, enabled, shape, content, composer, 0);
    }

    /** The sheet header's back control, see BookScreensBridges.backButton. */
    public static void c(kotlin.jvm.functions.Function0 onClick, Object modifier, float size, long tint, Composer composer,
            int changed, int defaults) {
        BookScreensBridges.backButton(onClick, composer, 0);
    }

    /** File.writeBytes (DocumentExtractor's page JPEGs), see ByteArrayKt.writeFileBytes. */
    public static void K(java.io.File file, byte[] bytes) {
        ByteArrayKt.writeFileBytes(file, bytes);
    }
}

/*
 * Reads or writes a whole file as one byte array through Kotlin's FilesKt; writeFileBytes replaces
 * any existing content.
 */
package app.core;

import java.io.File;
import kotlin.io.FilesKt;

/** Whole-file reads and writes (Kotlin's File.readBytes / writeBytes). */
public final class ByteArrayKt {
    private ByteArrayKt() {
    }

    public static byte[] readFileBytes(File file) {
        return FilesKt.readBytes(file);
    }

    public static void writeFileBytes(File file, byte[] bytes) {
        FilesKt.writeBytes(file, bytes);
    }
}

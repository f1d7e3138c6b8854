/*
 * Reads a whole file into a byte array with Kotlin's File.readBytes.
 */
package app.core;

import java.io.File;
import kotlin.io.FilesKt;

/** kotlin.io's File.readBytes(). */
public final class FileCompat {
    public static byte[] readBytes(File file) {
        return FilesKt.readBytes(file);
    }
}

package app.core;

import java.io.File;
import kotlin.io.FilesKt;

/** File and number helpers of the app under this name. */
public final class ErrorPanel {
    private ErrorPanel() {
    }

    /** value.toString(radix) (radix first, as called). */
    public static String toRadixString(int radix, long value) {
        return Long.toString(value, CharUtils.checkRadix(radix));
    }

    /** Deletes the file or directory tree at path (File.deleteRecursively()). */
    public static boolean deleteRecursively(String path) {
        return FilesKt.deleteRecursively(new File(path));
    }

    /** The tinted card background, see StyleHelpers.tintedBackground. */
    public static androidx.compose.ui.Modifier tintedBackground(androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.graphics.Shape shape, long color, float alpha, float fade, float borderAlpha, int mask) {
        return StyleHelpers.tintedBackground(modifier, shape, color, alpha, fade, borderAlpha, mask);
    }
}

package app.core;

import java.io.InputStream;
import java.io.OutputStream;

/** kotlin.io's InputStream.copyTo(out) under DocumentExtractor's minified name (Toaster.D). */
public final class j84 {
    public static long D(InputStream input, OutputStream output) {
        return Toaster.D(input, output);
    }
}

/*
 * Exposes pdfbox-android's shared StandardEncoding instance as a static constant that callers can
 * reference through this holder.
 */
package app.core;

import com.tom_roush.pdfbox.pdmodel.font.encoding.Encoding;
import com.tom_roush.pdfbox.pdmodel.font.encoding.StandardEncoding;

/** pdfbox-android StandardEncoding.INSTANCE. */
public final class StandardEncodings {
    public static final Encoding STANDARD = StandardEncoding.INSTANCE;

    private StandardEncodings() {
    }
}

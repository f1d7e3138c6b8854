package app.core;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import java.io.IOException;
import java.io.InputStream;

/** A merged helper name; the members here are the ones PdfFont (pdfbox LegacyPDFStreamEngine) calls. */
public final class FontUtils {
    /** PDFBoxResourceLoader.getStream: pdfbox-android's resources out of the app assets. */
    public static final Assets assets = new Assets();

    private FontUtils() {
    }

    /** PDFBoxResourceLoader.isReady: init(context) has run, so the resources come from assets. */
    public static boolean isAndroid() {
        return PDFBoxResourceLoader.isReady();
    }

    public static final class Assets {
        public InputStream open(String path) throws IOException {
            return PDFBoxResourceLoader.getStream(path);
        }
    }

    /** androidx.core Preconditions.checkNotNull(reference, message). */
    public static <T> T requireNonNull(String message, T reference) {
        return androidx.core.util.Preconditions.checkNotNull(reference, message);
    }

    /** GUESS composable (DeferredComposable case 2), see PlanFormJoins.DropdownSelector. */
    public static void dropdownSelector(String label, java.util.List options, String selected, boolean enabled, kotlin.jvm.functions.Function1 onSelect, androidx.compose.runtime.Composer composer, int changed) {
        PlanFormJoins.DropdownSelector(label, options, selected, enabled, onSelect, composer, changed);
    }
}

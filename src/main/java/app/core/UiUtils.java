package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class UiUtils {
    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void set(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** The bundle's sync JSON (StoreBundle.encoded). */
    public static String encode(StoreBundle bundle) {
        return bundle.encoded;
    }
}

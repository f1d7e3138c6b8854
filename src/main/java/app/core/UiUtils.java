/*
 * Java pass-throughs for a Compose updater call, a StoreBundle's encoded text and the app's
 * busy-state button. None of them adds logic, so their behaviour lives in ComposeUpdaters,
 * StoreBundle and FileIo.
 */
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
        // This only reads the field and does no encoding, so it returns whatever text was stored
        // on the bundle.
        return bundle.encoded;
    }

    /** The app's button with a busy state, see FileIo.appButton. */
    public static void button(Action onClick, androidx.compose.ui.Modifier modifier, boolean enabled, boolean busy,
            androidx.compose.ui.graphics.Shape shapeSpec, long containerColor, long contentColor,
            androidx.compose.foundation.layout.PaddingValues edges, kotlin.jvm.functions.Function3 content, Composer composer,
            int flags, int bits) {
        FileIo.appButton(onClick, modifier, enabled, busy, shapeSpec, containerColor, contentColor, edges, content, composer,
                flags, bits);
    }
}

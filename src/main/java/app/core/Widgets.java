package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class Widgets {
    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void set(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** Spacer(modifier), see ContentContainer.spacer. */
    public static void spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        ContentContainer.spacer(composer, modifier);
    }
}

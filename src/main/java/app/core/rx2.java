package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** material3 RadioButton(selected, onClick); modifier, enabled, colors and interactionSource stay at their defaults (the call passes placeholders). */
public final class rx2 {
    private rx2() {
    }

    public static void a(boolean selected, Function0 onClick, Object modifier, boolean enabled, Object colors,
            Composer composer, int changed) {
        BookScreensBridges.radio(selected, onClick, composer, 0);
    }
}

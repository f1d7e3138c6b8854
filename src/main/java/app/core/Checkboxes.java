package app.core;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * material3 Checkbox(checked, onCheckedChange) as the code calls it: modifier, enabled, colors and
 * the interaction source take their defaults (the call sites pass placeholders for them).
 */
public final class Checkboxes {
    /** Default bits of Checkbox's modifier, enabled, colors and interactionSource parameters. */
    private static final int DEFAULTS = 4 | 8 | 16 | 32;

    private Checkboxes() {
    }

    public static void checkbox(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            CheckboxColors colors, Composer composer, int changed) {
        CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, null, composer, changed, DEFAULTS);
    }
}

/*
 * A pass-through to Checkboxes.checkbox, which draws a material3 Checkbox.
 */
package app.core;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** A checkbox showing a flag (no change callback), see Checkboxes.checkbox. */
public final class CheckIndicator {
    private CheckIndicator() {
    }

    public static void show(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            CheckboxColors colors, Composer composer, int changed) {
        // Every argument passes through unchanged; Checkboxes' default bits then override
        // modifier, enabled and colors.
        Checkboxes.checkbox(checked, onCheckedChange, modifier, enabled, colors, composer, changed);
    }
}

/*
 * Static forwarders that let Java code call Compose helpers under short names. Each method hands
 * its arguments unchanged and in the same order to one method of ComposeUpdaters, ContentContainer
 * or AnalysisConfirmJoins, and adds no logic of its own.
 */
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

    /** material3 Button, see AnalysisConfirmJoins.button. */
    public static void button(Action onClick, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.material3.ButtonColors colors, androidx.compose.material3.ButtonElevation elevation, Function2 content,
            Composer composer, int changed, int defaults) {
        // The changed and defaults ints are passed through untouched, so the callee alone decides
        // which parameters were given and which take defaults.
        AnalysisConfirmJoins.button(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, defaults);
    }

    /** material3 OutlinedButton, see AnalysisConfirmJoins.outlinedButton. */
    public static void outlinedButton(Action onClick, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.material3.ButtonColors colors, androidx.compose.material3.ButtonElevation elevation,
            androidx.compose.foundation.BorderStroke border, androidx.compose.foundation.layout.PaddingValues contentPadding, Function2 content,
            Composer composer, int changed, int defaults) {
        // Unlike button, border and contentPadding sit between elevation and content, so the
        // argument order here must keep matching the callee's.
        AnalysisConfirmJoins.outlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer,
                changed, defaults);
    }
}

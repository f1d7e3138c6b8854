/*
 * Static pass-throughs used by composable code. Each one sends its arguments straight to a helper
 * on kk1, ComposeUpdaters or AnalysisConfirmJoins and returns that helper's result.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class LayoutHelpers {
    /** Writes the compound key hash to the node, see ComposeUpdaters.applyKeyHash. */
    public static void applyCompoundHash(int group, Composer composer, int slot, Function2 block) {
        // The argument order is kept, so a call here behaves as a call to
        // ComposeUpdaters.applyKeyHash.
        ComposeUpdaters.applyKeyHash(group, composer, slot, block);
    }

    /** Spacer(modifier), see kk1.D. */
    public static void spacer(Composer composer, androidx.compose.ui.Modifier modifier) {
        // Composer comes first here, as kk1.D takes it, and the modifier is passed as given.
        kk1.D(composer, modifier);
    }

    /** currentCompositeKeyHash, see kk1.Q0. */
    public static int currentKeyHash(Composer composer) {
        // Returns kk1.Q0's int unchanged, so a caller sees exactly the value that method computes
        // for this composer.
        return kk1.Q0(composer);
    }

    /** material3 AlertDialog without an icon (SpeechDialogContent's confirmation), see kk1.b. */
    public static void alertDialog(kotlin.jvm.functions.Function0 onDismissRequest, Function2 confirmButton,
            androidx.compose.ui.Modifier modifier, Function2 dismissButton, Function2 title, Function2 text,
            androidx.compose.ui.graphics.Shape shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, float tonalElevation, androidx.compose.ui.window.DialogProperties properties,
            Composer composer, int changed, int defaults) {
        // Every argument goes on in its own order, including changed and defaults, so the
        // default-argument mask still lines up with the parameters.
        kk1.b(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed,
                defaults);
    }

    /** GUESS, see AnalysisConfirmJoins.spacedFullWidth. */
    public static androidx.compose.ui.Modifier spacedFullWidth(androidx.compose.ui.Modifier spacerModifier, float height, Composer composer,
            androidx.compose.ui.Modifier modifier, float fraction) {
        // The arguments are reordered: composer moves after fraction. The change flags are fixed
        // at 0, so the callee gets no skip hints from this caller.
        return AnalysisConfirmJoins.spacedFullWidth(spacerModifier, height, modifier, fraction, composer, 0);
    }
}

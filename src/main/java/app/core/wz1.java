package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class wz1 {
    /** ComposedModifierKt.materializeModifier: the modifier with its composed parts resolved for this composer. */
    public static Modifier D(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** kotlin.math.roundToInt (MiscHelpers.roundToInt). */
    public static int K(float value) {
        return MiscHelpers.roundToInt(value);
    }

    /** Animatable(initial) for a float, see af. */
    public static af a(float initial) {
        return new af(initial);
    }

    /**
     * The keyboard action of ActionHandler2 kind 0 on its three states. GUESS: nothing in the first
     * commit constructs kind 0 and the body is not in it, so no state is changed here.
     */
    public static void d(androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second, androidx.compose.runtime.MutableState third) {
    }
}

package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ModifierSupport {
    /** ComposedModifierKt.materializeModifier: the modifier with its composed parts resolved for this composer. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The Reorderable drag handle the gesture describes, on modifier (see DragGesture). */
    public static Modifier applyDrag(Modifier modifier, DragGesture gesture) {
        return gesture.applyTo(modifier);
    }
}

package app.core;

import androidx.compose.ui.Modifier;

public final class ModifierSupport {
    /** The Reorderable drag handle the gesture describes, on modifier (see DragGesture). */
    public static Modifier applyDrag(Modifier modifier, DragGesture gesture) {
        return gesture.applyTo(modifier);
    }
}

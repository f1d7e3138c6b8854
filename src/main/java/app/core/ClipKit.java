/*
 * A static-only forwarder: clip hands modifier and shape unchanged to ModifierExt.clip.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** Modifier.clip(shape), see ModifierExt.clip. */
public final class ClipKit {
    /**
     * Private so no instance exists.
     */
    private ClipKit() {
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return ModifierExt.clip(modifier, shape);
    }
}

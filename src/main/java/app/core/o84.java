package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** Modifier.clip(shape) under its minified name, see ModifierExt.clip. */
public final class o84 {
    private o84() {
    }

    public static Modifier l(Modifier modifier, Shape shape) {
        return ModifierExt.clip(modifier, shape);
    }
}

/*
 * Forwards a material3 icon draw to IconRenderer.draw unchanged, so callers using this name get
 * the same Icon with its tint given as a packed colour.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** material3 Icon(imageVector, ...) under the caller's name (IconRenderer.draw). */
public final class IconComposables {
    private IconComposables() {
    }

    /**
     * changed and defaults are Compose's flag words for the composable call and pass straight
     * through.
     */
    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        IconRenderer.draw(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}

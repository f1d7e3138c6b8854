/*
 * Maps Compose's integer text direction to an Android TextDirectionHeuristic through Compose's own
 * lookup, adding no mapping of its own.
 */
package app.core;

import android.text.TextDirectionHeuristic;
import androidx.compose.ui.text.android.TextLayout_androidKt;

/** Compose text's direction-int to TextDirectionHeuristic mapping (TextWidthMeasurer). */
public final class TextDirections {
    private TextDirections() {
    }

    public static TextDirectionHeuristic heuristic(int textDirection) {
        return TextLayout_androidKt.getTextDirectionHeuristic(textDirection);
    }
}

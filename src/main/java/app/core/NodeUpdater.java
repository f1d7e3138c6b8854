package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class NodeUpdater {
    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void set(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void update(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** RectangleShape, the background's default shape as the lowered Modifier.background(color) passes it. */
    public static final androidx.compose.ui.graphics.Shape backgroundShape =
            androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
}

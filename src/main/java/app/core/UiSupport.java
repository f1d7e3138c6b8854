/*
 * A pass-through to ComposeUpdaters.updateComposeValue and a shared rectangle shape; the same
 * update pass-through also appears in UiKit, UiUtils and Updaters.
 */
package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class UiSupport {
    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void update(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** RectangleShape. */
    public static final androidx.compose.ui.graphics.Shape RECTANGLE = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
}

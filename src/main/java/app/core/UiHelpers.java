package app.core;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class UiHelpers {
    /** A text with its keyword bracket marks 【 and 】 removed (hj3.Q). */
    public static String removeBrackets(String text) {
        return hj3.Q(text);
    }

    /** The default shape of Modifier.background: RectangleShape. */
    public static final Shape defaultConfig = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    /** The app's button with a busy state, see FileIo.appButton. */
    public static void appButton(Action onClick, Modifier modifier, boolean enabled, boolean busy, Shape shapeSpec,
            long containerColor, long contentColor, PaddingValues edges, Function3 content, Composer composer, int flags,
            int bits) {
        FileIo.appButton(onClick, modifier, enabled, busy, shapeSpec, containerColor, contentColor, edges, content,
                composer, flags, bits);
    }

    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void updateComposeValue(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** kotlin.io's closeFinally: closes the resource, adding a close failure to cause as suppressed. */
    public static void closeSafely(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** kotlin.io's closeFinally, see closeSafely. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        closeSafely(closeable, cause);
    }

    /** kotlin.random's boundsErrorMessage: "Random range is empty: [from, until)." */
    public static String rangeErrorMessage(Object from, Object until) {
        return kotlin.random.RandomKt.boundsErrorMessage(from, until);
    }
}

package app.core;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class AppUtils2 {
    /** The app's button with a busy state, see FileIo.appButton. */
    public static void appButton(Action onClick, Modifier modifier, boolean enabled, boolean busy, Shape shapeSpec,
            long containerColor, long contentColor, PaddingValues edges, Function3 content, Composer composer, int flags,
            int bits) {
        FileIo.appButton(onClick, modifier, enabled, busy, shapeSpec, containerColor, contentColor, edges, content,
                composer, flags, bits);
    }

    /** The app's button with a busy state, see FileIo.appButton. */
    public static void button(Action onClick, Modifier modifier, boolean enabled, boolean busy, Shape shapeSpec,
            long containerColor, long contentColor, PaddingValues edges, Function3 content, Composer composer, int flags,
            int bits) {
        FileIo.appButton(onClick, modifier, enabled, busy, shapeSpec, containerColor, contentColor, edges, content,
                composer, flags, bits);
    }

    /** The app's button with a busy state, see FileIo.appButton. */
    public static void primaryButton(Action onClick, Modifier modifier, boolean enabled, boolean busy, Shape shapeSpec,
            long containerColor, long contentColor, PaddingValues edges, Function3 content, Composer composer, int flags,
            int bits) {
        FileIo.appButton(onClick, modifier, enabled, busy, shapeSpec, containerColor, contentColor, edges, content,
                composer, flags, bits);
    }

    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void updateComposeValue(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void updateNode(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void update(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void set(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void setNodeValue(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** Updater.set, see ComposeUpdaters.updateComposeValue. */
    public static void applyUpdate(Object value, Composer composer, Function2 block) {
        ComposeUpdaters.updateComposeValue(value, composer, block);
    }

    /** RectangleShape: the shape Modifier.background uses by default. */
    public static final Shape shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
}

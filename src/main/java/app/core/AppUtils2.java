package app.core;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public class AppUtils2 {
    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout = false, verticalArrangement,
     * horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect, content). The caller's
     * default bits lack reverseLayout, so bits 3 and up move one place; changed is left uncertain (0).
     */
    public static void elevatedButton(Modifier modifier, androidx.compose.foundation.lazy.LazyListState state, PaddingValues contentPadding,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, androidx.compose.ui.Alignment.Horizontal horizontalAlignment,
            androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
            androidx.compose.foundation.OverscrollEffect overscrollEffect, kotlin.jvm.functions.Function1 content, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier, state, contentPadding, false, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, overscrollEffect, content, composer, 0, (defaults & 7) | ((defaults & ~7) << 1));
    }

    /** LazyRow, the same way as elevatedButton's LazyColumn. */
    public static void buttonSurface(Modifier modifier, androidx.compose.foundation.lazy.LazyListState state, PaddingValues contentPadding,
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement, androidx.compose.ui.Alignment.Vertical verticalAlignment,
            androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
            androidx.compose.foundation.OverscrollEffect overscrollEffect, kotlin.jvm.functions.Function1 content, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.lazy.LazyDslKt.LazyRow(modifier, state, contentPadding, false, horizontalArrangement, verticalAlignment,
                flingBehavior, userScrollEnabled, overscrollEffect, content, composer, 0, (defaults & 7) | ((defaults & ~7) << 1));
    }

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

    /** See FileIo.compareNullable. */
    public static int compareNullable(Comparable comparable1, Comparable comparable2) {
        return FileIo.compareNullable(comparable1, comparable2);
    }

    /** See FileIo.findMatch. */
    public static RegexMatchResult findMatch(java.util.regex.Matcher matcher, int start, CharSequence charSequence) {
        return FileIo.findMatch(matcher, start, charSequence);
    }

    /** See ByteArrayKt.readFileBytes. */
    public static byte[] readFileBytes(java.io.File file) {
        return ByteArrayKt.readFileBytes(file);
    }

    /** See ByteArrayKt.writeFileBytes. */
    public static void writeFileBytes(java.io.File file, byte[] bytes) {
        ByteArrayKt.writeFileBytes(file, bytes);
    }

    /** The {"t": type, "v": value} decoding, see FileIo.deserializeValue. */
    public static java.io.Serializable decodeValue(org.json.JSONObject valueJson) {
        return FileIo.deserializeValue(valueJson);
    }

    /** The snapshot as sync JSON, see FileIo.serializeStores. */
    public static String serializeStores(SyncSnapshot snapshot) throws org.json.JSONException {
        return FileIo.serializeStores(snapshot);
    }

    /** The error box's background shape in SpeechDialogContent: GUESSED as ShapeTokens' 14 step (the box is clipped to it too). */
    public static final androidx.compose.ui.graphics.Shape roundedShape = ShapeTokens.medium;

    /** Canvas(modifier, onDraw) (ChapterComposablesKt.ChipButton's icon). */
    public static void drawCanvas(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onDraw, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** shape (RectangleShape) under the name the chapter row passes as its background shape. */
    public static final androidx.compose.ui.graphics.Shape defaultExecutor = shape;

    /** Canvas(modifier, onDraw), see drawCanvas (the chapter row's drag handle). */
    public static void drawDecorated(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 onDraw, androidx.compose.runtime.Composer composer, int changed) {
        drawCanvas(modifier, onDraw, composer, changed);
    }
}

/*
 * Static forwarders that let Java callers reach Compose helpers: a spacer, the current composite
 * key hash, an alert dialog without an icon and a text button. Each passes its Composer straight
 * through to the helper it calls.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class kk1 {
    /** Spacer(modifier), see ContentContainer.spacer. */
    public static void D(Composer composer, Modifier modifier) {
        ContentContainer.spacer(composer, modifier);
    }

    /** currentCompositeKeyHash. */
    public static int Q0(Composer composer) {
        // The trailing 0 is the changed mask. The hash identifies the current position in the
        // composition.
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }

    /**
     * material3 AlertDialog without an icon (AlertDialogs.alertDialog); changed and defaults keep
     * AlertDialog's parameter positions, the icon's included.
     */
    public static void b(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties,
            Composer composer, int changed, int defaults) {
        // null fills the icon slot between dismissButton and title, and 0 goes in as a second
        // changed mask. This keeps this method's changed and defaults bits lined up with the
        // callee's parameter positions.
        AlertDialogs.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, null, title, text, shape,
                containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties,
                composer, changed, 0, defaults);
    }

    /** material3 TextButton(onClick) { content } (the book form's cancel); the other arguments are the defaults passed. */
    public static void y0(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border,
            Object content, Composer composer, int changed, int defaults) {
        // Only onClick and content are handed on, with a changed mask of 0, so the other arguments
        // do not reach the button.
        BookScreensBridges.textButton(onClick, content, composer, 0);
    }
}

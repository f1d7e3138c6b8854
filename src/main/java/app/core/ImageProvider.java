/*
 * Provides one content-colour value to content through Compose's CompositionLocalProvider, after
 * converting it with ContentColorLocals.toReal.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;

/** CompositionLocalProvider(value, content), a content-colour box provided as the real LocalContentColor. */
public final class ImageProvider {
    private ImageProvider() {
    }

    /**
     * changed goes unchanged to CompositionLocalProvider as its change-flag word.
     */
    public static void provide(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(ContentColorLocals.toReal(value), content, composer, changed);
    }
}

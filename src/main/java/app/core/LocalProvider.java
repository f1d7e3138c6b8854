/*
 * Converts each provided value with ContentColorLocals.toReal, then hands the converted array, the
 * content and the composer arguments unchanged to Compose's CompositionLocalProvider.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;

/** CompositionLocalProvider(values, content), a content-colour box provided as the real LocalContentColor. */
public final class LocalProvider {
    private LocalProvider() {
    }

    public static void provideAll(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        // The new array keeps the same length and order as values, so an empty input provides
        // nothing and the content still runs.
        ProvidedValue[] real = new ProvidedValue[values.length];
        for (int i = 0; i < values.length; i++) {
            real[i] = ContentColorLocals.toReal(values[i]);
        }
        CompositionLocalKt.CompositionLocalProvider(real, content, composer, changed);
    }
}

package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** MaterialTheme's typography local: LocalStringResources.current under the name the callers use. */
public final class TypeScaleLocal {
    public static final ProvidableCompositionLocal<TextStyles> local = LocalStringResources.current;

    private TypeScaleLocal() {
    }
}

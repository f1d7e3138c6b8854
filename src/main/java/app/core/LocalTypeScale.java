package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** MaterialTheme's typography local: LocalStringResources.current under the name the callers use. */
public final class LocalTypeScale {
    public static final ProvidableCompositionLocal<TextStyles> current = LocalStringResources.current;

    private LocalTypeScale() {
    }
}

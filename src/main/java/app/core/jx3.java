package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** MaterialTheme's typography local: LocalStringResources.current under the minified name (TypographyKt.LocalTypography) the callers use. */
public final class jx3 {
    public static final ProvidableCompositionLocal<TextStyles> a = LocalStringResources.current;

    private jx3() {
    }
}

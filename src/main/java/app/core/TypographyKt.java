package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * material3 TypographyKt.LocalTypography under the name the callers read: the app reads it through
 * LocalStringResources.current (MaterialTheme typography as the app Typography).
 */
public final class TypographyKt {
    public static final ProvidableCompositionLocal<TextStyles> LocalTypography = LocalStringResources.current;

    private TypographyKt() {
    }
}

package app.core;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * MaterialTheme's typography local (material3 LocalTypography) read as the app's Typography (which is also
 * an ix3, TextStyles, TypeScale and AppTypography), under every name the app's files use for it.
 */
public final class LocalStringResources {
    private static final ThemeCache<androidx.compose.material3.Typography, Typography> MADE =
            new ThemeCache<>(Typography::new);

    public static final ProvidableCompositionLocal<TextStyles> current =
            CompositionLocalKt.compositionLocalWithComputedDefaultOf(
                    scope -> MADE.get(scope.getCurrentValue(TypographyKt.getLocalTypography())));
    public static final ProvidableCompositionLocal<TextStyles> LOCAL = current;
    public static final ProvidableCompositionLocal<TextStyles> KEY = current;
    public static final ProvidableCompositionLocal<TextStyles> key = current;
    public static final ProvidableCompositionLocal<TextStyles> local = current;
    public static final ProvidableCompositionLocal<TextStyles> typography = current;
    public static final ProvidableCompositionLocal<TextStyles> LocalTypography = current;
    public static final ProvidableCompositionLocal<TextStyles> INSTANCE = current;
    public static final ProvidableCompositionLocal<TextStyles> a = current;

    private LocalStringResources() {
    }
}

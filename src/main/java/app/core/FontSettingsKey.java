package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * MaterialTheme's colour scheme local (material3 LocalColorScheme) read as FontSettings, under every name
 * the app's files use for it, and the material3 colour-scheme functions the app calls.
 */
public final class FontSettingsKey {
    private static final ThemeCache<ColorScheme, FontSettings> MADE = new ThemeCache<>(FontSettings::new);

    public static final ProvidableCompositionLocal<FontSettings> local =
            CompositionLocalKt.compositionLocalWithComputedDefaultOf(
                    scope -> MADE.get(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));
    public static final ProvidableCompositionLocal<FontSettings> LOCAL = local;
    public static final ProvidableCompositionLocal<FontSettings> KEY = local;
    public static final ProvidableCompositionLocal<FontSettings> key = local;
    public static final ProvidableCompositionLocal<FontSettings> current = local;
    public static final ProvidableCompositionLocal<FontSettings> INSTANCE = local;
    public static final ProvidableCompositionLocal<FontSettings> localFontSettings = local;
    public static final ProvidableCompositionLocal<FontSettings> SETTINGS = local;
    /** material3 LocalTonalElevationEnabled. */
    public static final ProvidableCompositionLocal<Boolean> FLAG = ColorSchemeKt.getLocalTonalElevationEnabled();

    private FontSettingsKey() {
    }

    /** material3 contentColorFor(color). */
    public static long colorFor(long color, Composer composer) {
        return AppColors.contentColorFor(color, composer);
    }

    /** ColorScheme.fromToken(the ColorSchemeKeyTokens entry with the app's ordinal). */
    public static long colorFor(FontSettings scheme, int token) {
        return AppColors.fromToken(scheme.colorScheme, token);
    }

    /**
     * lightColorScheme(...) lowered: the 27 values go, in order, to the slots whose bit is clear in
     * mask0 (slots 0-31) / mask1 (slots 32-35); the other slots take lightColorScheme's defaults.
     */
    public static FontSettings build(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7,
            long c8, long c9, long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17,
            long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26,
            int mask0, int mask1) {
        long[] values = {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18,
                c19, c20, c21, c22, c23, c24, c25, c26};
        return new FontSettings(AppColors.lightScheme(values, (mask0 & 0xFFFFFFFFL) | ((long) mask1 << 32)));
    }
}

package app.core;

import androidx.compose.material3.ColorScheme;

/**
 * The theme colours (AppColors: the current material3 ColorScheme) under the name most of the app casts
 * FontSettingsKey's local to. It extends AppColorScheme and Palette, so one object answers all those casts.
 */
public class FontSettings extends AppColorScheme {
    /** The selection control's default colours, made once per scheme (material3 ColorScheme's cached defaults). */
    public SelectionColors selectionColors;

    public FontSettings(ColorScheme scheme) {
        super(scheme);
    }

    /**
     * ColorScheme.copy(...) lowered, with the twelve primary/secondary/tertiary roles the caller passes;
     * a set bit n of mask keeps base's n-th slot (bit 4, inversePrimary, and all above 12 are set).
     */
    public static FontSettings copy(FontSettings base, long primary, long onPrimary, long primaryContainer,
            long onPrimaryContainer, long secondary, long onSecondary, long secondaryContainer,
            long onSecondaryContainer, long tertiary, long onTertiary, long tertiaryContainer,
            long onTertiaryContainer, int mask) {
        long[] values = {primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary,
                secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer};
        return new FontSettings(AppColors.copyScheme(base.colorScheme, values, (mask & 0xFFFFFFFFL) | (0xFL << 32)));
    }
}

/*
 * Reads the current AppColors and AppTypography from composition locals through the given
 * composer, casting each consumed value.
 */
package app.core;

import androidx.compose.runtime.Composer;

/** MaterialTheme.colorScheme / MaterialTheme.typography for lowered code that holds a composer. */
public final class ThemeAccess {
    private ThemeAccess() {
    }

    public static AppColors colors(Composer composer) {
        // The cast throws ClassCastException if the local holds another type.
        return (AppColors) composer.consume(ColorLocals.localColors);
    }

    public static AppTypography typography(Composer composer) {
        return (AppTypography) composer.consume(TypographyLocals.localTypography);
    }
}

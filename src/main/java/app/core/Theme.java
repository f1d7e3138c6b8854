/*
 * Static pass-throughs to ThemeAccess, so callers holding a composer get the composition's
 * AppColors or AppTypography without keeping any state here.
 */
package app.core;

import androidx.compose.runtime.Composer;

/** MaterialTheme.colorScheme / .typography under the name ChatScreenLambda calls: ThemeAccess. */
public final class Theme {
    private Theme() {
    }

    public static AppColors colors(Composer composer) {
        return ThemeAccess.colors(composer);
    }

    public static AppTypography typography(Composer composer) {
        return ThemeAccess.typography(composer);
    }
}

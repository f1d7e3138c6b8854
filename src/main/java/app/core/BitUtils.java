package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BitUtils {
    /** RecomposeScopeImplKt.updateChangedFlags: the changed flags a restarted composable passes on. */
    public static int spreadBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** GUESS composable (ActionRunner kind 0), see ActionHandler2Joins.LoadingIndicator. */
    public static void LoadingIndicator(String text, float size, androidx.compose.runtime.Composer composer, int changed) {
        ActionHandler2Joins.LoadingIndicator(text, size, composer, changed);
    }
}

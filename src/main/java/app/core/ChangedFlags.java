package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChangedFlags {
    /** RecomposeScopeImplKt.updateChangedFlags: the changed flags a restarted composable passes on. */
    public static int spreadBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The same call under the name AnalysisConfirmContent uses. */
    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

/*
 * Holds the plan figures, session, sheet and speech flags and action handler, and re-runs
 * UiHelpers.ProgressSection with them each time it is invoked as a Function2 taking a Composer and
 * an int change mask.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanStep implements Function2 {
    public final int $totalDays;
    public final int $totalWords;
    public final int $wordsPerDay;
    public final ReviewSession $config;
    public final boolean $showAdjustSheet;
    public final boolean $useTts;
    public final ActionHandler $viewModel;

    public PlanStep(int i, int i2, int i3, ReviewSession reviewSession, boolean z, boolean z2, ActionHandler actionHandler, int i4) {
        this.$totalDays = i;
        this.$totalWords = i2;
        this.$wordsPerDay = i3;
        this.$config = reviewSession;
        this.$showAdjustSheet = z;
        this.$useTts = z2;
        this.$viewModel = actionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiHelpers.ProgressSection(this.$totalDays, this.$totalWords, this.$wordsPerDay, this.$config, this.$showAdjustSheet, this.$useTts, this.$viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        // Returns Unit because the Kotlin function type expects a result value.
        return Unit.INSTANCE;
    }
}

/*
 * Launches a coroutine in scope that drives the PagerState target, passing 1 when threshold is
 * above 0.5 and 0 otherwise.
 */
package app.core;

import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ThresholdLaunchTask implements Action {
    public final float threshold;
    public final CoroutineScope scope;
    public final PagerState target;

    public ThresholdLaunchTask(final float threshold, final CoroutineScope scope, final PagerState target) {
        this.threshold = threshold;
        this.scope = scope;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The comparison is strict: a threshold of exactly 0.5 gives 0, and 0.51 gives 1.
        final LaunchWork work = new LaunchWork(this.target, (this.threshold > 0.5f) ? 1 : 0, null, 1);
        Toaster2.launch(this.scope, null, work, 3);
        return Unit.INSTANCE;
    }

    /** Action's body: the same launch as invoke(). */
    @Override
    public final Object a() {
        return invoke();
    }
}

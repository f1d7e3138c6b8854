/*
 * An Action that, on each call to a(), launches a new ProgressAnimationTask in scope with the
 * stored width, height, two AnimatedValue colors and onFinished state. mode chooses the task's
 * last argument: 0 passes 0, and any other value passes 1.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeLauncher implements Action {
    public final int mode;
    public final CoroutineScope scope;
    public final float width;
    public final float height;
    public final AnimatedValue startColor;
    public final AnimatedValue endColor;
    public final MutableState onFinished;

    public ScopeLauncher(final CoroutineScope scope, final float width, final float height, final AnimatedValue startColor, final AnimatedValue endColor, final MutableState onFinished, final int mode) {
        this.mode = mode;
        this.scope = scope;
        this.width = width;
        this.height = height;
        this.startColor = startColor;
        this.endColor = endColor;
        this.onFinished = onFinished;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            default: {
                final ProgressAnimationTask task = new ProgressAnimationTask(this.width, this.height, this.startColor, this.endColor, this.onFinished, null, 1);
                // Each call starts a new coroutine through CoroutineLauncher.launch with null as
                // the second argument; no earlier launch is cancelled or awaited here.
                CoroutineLauncher.launch(this.scope, null, task, 3);
                return Unit.INSTANCE;
            }
            case 0: {
                final ProgressAnimationTask task = new ProgressAnimationTask(this.width, this.height, this.startColor, this.endColor, this.onFinished, null, 0);
                CoroutineLauncher.launch(this.scope, null, task, 3);
                return Unit.INSTANCE;
            }
        }
    }
}

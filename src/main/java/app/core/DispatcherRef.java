/*
 * Wraps another dispatcher and sends both the dispatch-needed check and the dispatch itself to
 * target, so coroutines run wherever target would run them.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher handed around by reference; it dispatches through target. */
public class DispatcherRef extends CoroutineDispatcher {
    public final CoroutineDispatcher target;

    public DispatcherRef(CoroutineDispatcher target) {
        this.target = target;
    }

    /**
     * Delegating this check keeps target's own choice about running inline, instead of the base
     * class default of always dispatching.
     */
    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return this.target.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.target.dispatch(context, block);
    }
}

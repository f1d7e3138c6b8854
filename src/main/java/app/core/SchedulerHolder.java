/*
 * Exposes one shared instance whose nested Scheduler forwards each dispatch to kotlinx.coroutines'
 * DefaultScheduler.INSTANCE. It passes the block and its blocking and fair flags through
 * unchanged.
 */
package app.core;

import kotlinx.coroutines.scheduling.DefaultScheduler;

/** kotlinx.coroutines DefaultScheduler (DEFAULT) and its scheduler: dispatch = dispatchWithContext(block, blocking, fair). */
public final class SchedulerHolder {
    public static final SchedulerHolder DEFAULT = new SchedulerHolder();
    public final Scheduler scheduler = new Scheduler();

    public static final class Scheduler {
        public void dispatch(Runnable block, boolean blocking, boolean fair) {
            DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, blocking, fair);
        }
    }
}

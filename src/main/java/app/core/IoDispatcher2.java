/*
 * Singleton coroutine dispatcher that sends every task to the shared default scheduler and names
 * itself "Dispatchers.IO" in toString.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;

public final class IoDispatcher2 extends DispatcherBase {
    public static final IoDispatcher2 INSTANCE = new IoDispatcher2();

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // The coroutine context is ignored; only the runnable reaches the scheduler, with the
        // flags true and false.
        SchedulerHolder.DEFAULT.scheduler.dispatch(runnable, true, false);
    }

    @Override
    public final kotlinx.coroutines.CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        AppUtils5.checkParallelism(parallelism);
        // After the count is validated, a request at or above ParallelismLimits.MAX returns this
        // dispatcher itself, and smaller counts get a limited view from the base class.
        return parallelism >= ParallelismLimits.MAX ? this : super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}

package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

/** The background worker dispatcher's type, see WorkerDispatchers; it dispatches through target. */
public final class WorkerDispatcher extends DispatcherRef {
    public WorkerDispatcher(CoroutineDispatcher target) {
        super(target);
    }
}

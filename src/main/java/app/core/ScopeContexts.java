package app.core;

import kotlin.coroutines.CoroutineContext;

/** The coroutine context SessionManager's scope is built on: the background worker dispatcher. */
public final class ScopeContexts {
    public static final CoroutineContext base = WorkerDispatchers.background;

    private ScopeContexts() {
    }
}

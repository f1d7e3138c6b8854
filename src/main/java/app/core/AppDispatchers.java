package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

/** The background dispatcher under the name CrashReporter uses, see DispatcherHolder. */
public final class AppDispatchers {
    public static final CoroutineDispatcher background = DispatcherHolder.BACKGROUND;

    private AppDispatchers() {
    }
}

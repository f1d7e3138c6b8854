package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher the app hands to launch for background work (network, files, stores): kotlinx
 * Dispatchers.IO under the names its callers use.
 */
public final class DispatcherHolder {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();
    public static final CoroutineDispatcher IO = dispatcher;
    public static final CoroutineDispatcher BACKGROUND = dispatcher;

    private DispatcherHolder() {
    }
}

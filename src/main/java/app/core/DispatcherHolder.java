package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatchers the app hands to launch, under the names its callers use: kotlinx Dispatchers.IO
 * for background work (network, files, stores) as dispatcher, IO and BACKGROUND.
 */
public final class DispatcherHolder {
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();
    public static final CoroutineDispatcher IO = dispatcher;
    public static final CoroutineDispatcher BACKGROUND = dispatcher;
    /** Dispatchers.Default, for CPU-bound work. */
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();

    private DispatcherHolder() {
    }
}

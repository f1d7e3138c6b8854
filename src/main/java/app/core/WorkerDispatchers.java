package app.core;

/** The background dispatcher (Dispatchers.IO, see DispatcherHolder) the speech session works on. */
public final class WorkerDispatchers {
    public static final WorkerDispatcher background = new WorkerDispatcher(DispatcherHolder.BACKGROUND);

    private WorkerDispatchers() {
    }
}

package app.core;

import kotlinx.coroutines.Dispatchers;

/** The shared background dispatcher (Dispatchers.IO) that network work is launched on. */
public final class DispatcherRefs {
    public static final DispatcherRef shared = new DispatcherRef(Dispatchers.getIO());

    private DispatcherRefs() {
    }
}

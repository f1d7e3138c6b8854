package app.core;

/** GUESS: the owner a PendingValueHolder is made for; no caller reads a member of it. */
public interface RenderSurface {
    /** GUESS (LifecycleHook): finishes the pending work. */
    void finish();

    /** GUESS (LifecycleHook): releases the surface. */
    void dispose();
}

package app.core;

/** A scheduled task that can take itself out of its queue (DelayedTask). */
public interface Cancellable {
    void removeFromHeap();
}

package app.core;

/** GUESS: the hook LifecycleHook implements; notifyFinished when the owner finishes, release when it goes away. */
public interface CompletionHook {
    void notifyFinished();

    void release();
}

package app.core;

/**
 * One-argument callback that also receives the continuation to resume.
 */
public interface SuspendCallback {
    Object execute(Object obj, Continuation continuation);
}

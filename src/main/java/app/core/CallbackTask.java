package app.core;

import kotlin.coroutines.Continuation;

/**
 * GUESS: written from its callers (SuspendingContinuation, ProcessContinuation): an app task whose
 * suspending execute is re-entered by its continuation frame. The first commit has no body for it.
 */
public abstract class CallbackTask {

    public abstract Object execute(Object arg, Continuation continuation);
}

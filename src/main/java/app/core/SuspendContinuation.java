/*
 * Continuation frame that ParallelTask.execute resumes with: invokeSuspend records the result,
 * sets label's sign bit, and calls execute again passing this frame, which also carries owner and
 * savedState.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public ParallelTask owner;
    public Object savedState;
    public final ParallelTask flow;
    public Object result;
    public int label;

    public SuspendContinuation(ParallelTask parallelTask, Continuation continuationCallback) {
        super(continuationCallback);
        this.flow = parallelTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.execute(null, this);
    }
}

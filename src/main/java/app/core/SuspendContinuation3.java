/*
 * Resumes a suspended CoroutineOwner.run call. invokeSuspend keeps the incoming value, sets the
 * sign bit of result to flag the resumption, and calls run on the same owner with null and itself.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public CoroutineOwner savedOwner;
    public Function1 callback;
    public final /* synthetic */ CoroutineOwner owner;
    public int result;
    public Object value;

    public SuspendContinuation3(CoroutineOwner coroutineOwner, Continuation continuationCallback) {
        super(continuationCallback);
        // The owner is fixed at construction, so every resume re-enters the same object.
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.result |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}

/*
 * Resumes a suspended Collector3.await call. invokeSuspend keeps the incoming value, sets the sign
 * bit of result to flag the resumption, and calls await again with null, 0L, null and itself.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitContinuation extends ContinuationImpl {
    public Coroutine owner;
    public Function1 transform;
    public Object value;
    public int result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.result |= Integer.MIN_VALUE;
        return Collector3.await(null, 0L, null, this);
    }

    public AwaitContinuation(Continuation continuationCallback) {
        super(continuationCallback);
    }
}

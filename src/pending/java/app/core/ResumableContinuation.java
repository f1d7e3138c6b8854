/*
 * Holds the state of a suspended Collector3.execute call between suspension and resumption. On
 * resume it stores the result, sets the sign bit in suspendFlags, and calls execute again with
 * itself as the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public Coroutine coroutine;
    public LongBox box;
    public Object result;
    public int suspendFlags;

    public ResumableContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as a resumption
        this.suspendFlags |= Integer.MIN_VALUE;
        return Collector3.execute(null, 0L, this);
    }
}

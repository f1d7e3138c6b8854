/*
 * Resumption object for CallbackTask.execute: it stores the resumed value in result, sets the sign
 * bit of label as Kotlin state machines do, and calls execute again with itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public final CallbackTask owner;
    public int label;

    public SuspendingContinuation(CallbackTask callbackTask, Continuation continuation) {
        super(continuation);
        this.owner = callbackTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}

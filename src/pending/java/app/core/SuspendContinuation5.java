/*
 * Continuation frame for OverlayTasks.run: on resume it stores the result, sets the sign bit of
 * label and calls run again with itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {
    public int label;
    public ErrorHolder owner;
    public Object result;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return OverlayTasks.run(null, null, this);
    }

    public SuspendContinuation5(Continuation continuation) {
        super(continuation);
    }
}

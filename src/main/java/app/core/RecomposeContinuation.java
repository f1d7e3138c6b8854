/*
 * Saves the state of a suspended CoroutineRunner.execute call and resumes it. invokeSuspend stores
 * the incoming value, sets the sign bit of result, and calls execute again with null and false for
 * the other arguments plus itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecomposeContinuation extends ContinuationImpl {
    public androidx.compose.ui.input.pointer.AwaitPointerEventScope owner;
    public androidx.compose.ui.input.pointer.PointerEventPass scope;
    public boolean isDone;
    public Object value;
    public int result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks the call as a resumption, so execute continues from saved state
        // instead of starting over.
        this.result |= Integer.MIN_VALUE;
        return CoroutineRunner.execute(null, false, null, this);
    }

    public RecomposeContinuation(Continuation continuationCallback) {
        super(continuationCallback);
    }
}

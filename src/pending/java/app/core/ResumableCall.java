/*
 * Continuation frame for a suspending Resumer.resume call: invokeSuspend stores the result, sets
 * the sign bit of label to mark a resumption, and calls resume again with this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public Object result;
    public int label;

    public ResumableCall(Continuation ab) {
        super(ab);
    }

    @Override
    public final Object invokeSuspend(Object d) {
        this.result = d;
        this.label |= Integer.MIN_VALUE;
        return Resumer.resume(null, null, this);
    }
}

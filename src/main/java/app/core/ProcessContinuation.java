/*
 * Suspension state for NoteUtils.firstMatching: the L$ fields and label keep its locals and resume
 * point between suspensions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public kotlin.jvm.functions.Function2 L$0;
    public CallbackTask L$1;
    public kotlin.jvm.internal.Ref.ObjectRef L$2;
    public Object result;
    public int label;

    public ProcessContinuation(Continuation continuationCallback) {
        super(continuationCallback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Following the Kotlin continuation convention, the sign bit of label marks a resumption
        // before firstMatching is entered again with this object.
        this.label |= Integer.MIN_VALUE;
        return NoteUtils.firstMatching(null, null, this);
    }
}

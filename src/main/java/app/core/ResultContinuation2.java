/*
 * Continuation for ResultProcessor.process. On resume it stores the result, marks itself as
 * resumed and re-enters process with itself as the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The processor that is re-entered on each resume.
     */
    public final ResultProcessor owner;

    public ResultContinuation2(ResultProcessor owner, Continuation continuationCallback) {
        super(continuationCallback);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }
}

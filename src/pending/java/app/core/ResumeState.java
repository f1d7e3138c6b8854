/*
 * Continuation record for a suspend call into Collector3.execute. invokeSuspend stores the resumed
 * result, sets the top bit of labelBits and calls execute again with this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {
    public SourceRef source;
    public TargetRef target;
    public ValueRef value;
    public int labelBits;
    public Object result;

    public ResumeState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of labelBits unchanged.
        this.labelBits |= Integer.MIN_VALUE;
        return Collector3.execute(null, 0L, this);
    }
}

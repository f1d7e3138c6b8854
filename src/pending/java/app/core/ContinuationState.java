/*
 * Carries one suspended call's frame for owner.e: result, frame, completion, label and
 * stateMachine. Resuming stores the result, sets label's top bit and calls owner.e again with null
 * arguments and this object.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ContinuationState extends ContinuationImpl
{
    public final fr1 owner;
    public Object result;
    public j72 frame;
    public SuspendLambda completion;
    public int label;
    public fr1 stateMachine;
    
    public ContinuationState(final fr1 owner, final ContinuationImpl caller) {
        super(caller);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only bit 31; the lower label bits stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.e(null, null, this);
    }
}

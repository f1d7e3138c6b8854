/*
 * Holds the resumable state for the suspending handle call on delegate: a label word, an owner and
 * two saved values kept across a suspension.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState2 extends ContinuationImpl
{
    public final SuspendHandler delegate;
    public SuspendHandler owner;
    public Object savedFirst;
    public Object savedSecond;
    public int labelBits;
    
    public ContinuationState2(final SuspendHandler delegate, final Continuation continuationCallback) {
        super(continuationCallback);
        this.delegate = delegate;
    }
    
    @Override
    public final Object invokeSuspend(final Object savedSecond) {
        this.savedSecond = savedSecond;
        // Sets the top bit of labelBits before re-entering handle with null and this object, after
        // storing the resume result in savedSecond.
        this.labelBits |= Integer.MIN_VALUE;
        return this.delegate.handle((Object)null, this);
    }
}

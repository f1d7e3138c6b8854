/*
 * Resumption object for SqlCacheManager.buildQuestions. On each resume it records the value in
 * result, sets the top bit of stateFlags, and calls buildQuestions again with itself as the last
 * argument and null or zero for the rest.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall
        extends ContinuationImpl {
    public String source, name;
    public Counter holder;
    public int stateIndex;
    public Object result;
    public int stateFlags;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        stateFlags |= Integer.MIN_VALUE;
        return SqlCacheManager.buildQuestions(null, null, 0, null, 0, null, null, null, null, null, this);
    }

    public SuspendingCall(Continuation completion) {
        super(completion);
    }
}

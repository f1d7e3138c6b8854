package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecomposeContinuation extends ContinuationImpl {
    public Coroutine owner;
    public Dispatcher2 scope;
    public boolean isDone;
    public Object value;
    public int result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks a resumption, so execute continues from the fields saved here.
        this.result |= Integer.MIN_VALUE;
        return CoroutineRunner.execute(null, false, null, this);
    }

    public RecomposeContinuation(Continuation continuationCallback) {
        super(continuationCallback);
    }
}

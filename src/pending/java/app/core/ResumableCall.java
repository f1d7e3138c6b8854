package app.core;

public final class ResumableCall extends ContinuationImpl {
    public Object result;
    public int label;

    public ResumableCall(ContinuationCallback ab) {
        super(ab);
    }

    @Override
    public final Object invokeSuspend(Object d) {
        this.result = d;
        // Sets the top bit of label before resume re-enters with this continuation.
        this.label |= Integer.MIN_VALUE;
        Resumer.resume(null, null, this);
        return CoroutineSuspended.COROUTINE_SUSPENDED;
    }
}

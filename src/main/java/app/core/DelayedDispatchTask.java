/*
 * Timed task that, when it runs, resumes its continuation on the stored dispatcher. The time goes
 * to TimedTask, and toString adds the continuation to the base description.
 */
package app.core;

public final class DelayedDispatchTask extends TimedTask {
    public final kotlinx.coroutines.CoroutineDispatcher callback;
    public final kotlinx.coroutines.CancellableContinuation target;

    public DelayedDispatchTask(kotlinx.coroutines.CoroutineDispatcher dispatcher, long time, kotlinx.coroutines.CancellableContinuation continuation) {
        super(time);
        this.callback = dispatcher;
        this.target = continuation;
    }

    @Override
    public final void run() {
        this.target.resumeUndispatched(this.callback, kotlin.Unit.INSTANCE);
    }

    @Override
    public final String toString() {
        return super.toString() + this.target;
    }
}

/*
 * Timed task that, when it runs, resumes its continuation on the stored dispatcher. The time goes
 * to TimedTask, and toString adds the continuation to the base description.
 */
package app.core;

public final class DelayedDispatchTask extends TimedTask {
    public final LoopDispatcher callback;
    public final ResumableContinuation target;

    public DelayedDispatchTask(LoopDispatcher dispatcher, long time, ResumableContinuation continuation) {
        super(time);
        this.callback = dispatcher;
        this.target = continuation;
    }

    @Override
    public final void run() {
        this.target.resumeOn(this.callback);
    }

    @Override
    public final String toString() {
        return super.toString() + this.target;
    }
}

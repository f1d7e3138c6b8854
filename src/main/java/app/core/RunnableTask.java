/*
 * Wraps a ScheduledAction as a DelayedTask. The long goes to the DelayedTask constructor, run
 * delegates to the action, and toString appends the action's text to the base description.
 */
package app.core;

public final class RunnableTask extends DelayedTask {
    public final ScheduledAction runnable;

    public RunnableTask(long j, ScheduledAction runnable) {
        super(j);
        this.runnable = runnable;
    }

    @Override // app.core.DelayedTask
    public final void run() {
        this.runnable.run();
    }

    @Override // app.core.DelayedTask
    public final String toString() {
        return super.toString() + this.runnable;
    }
}

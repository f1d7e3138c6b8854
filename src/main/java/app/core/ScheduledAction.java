package app.core;

/** The block a RunnableTask runs: a java.lang.Runnable. */
public interface ScheduledAction extends Runnable {
}

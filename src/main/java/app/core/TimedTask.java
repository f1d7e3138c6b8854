package app.core;

/** kotlinx.coroutines' EventLoopImplBase.DelayedTask (a Runnable due at time) under the app's name. */
public abstract class TimedTask extends kotlinx.coroutines.EventLoopImplBase.DelayedTask {
    public TimedTask(long time) {
        super(time);
    }
}

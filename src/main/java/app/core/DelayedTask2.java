/*
 * Base for runnable tasks that carry a delay in milliseconds and a flag saying whether they
 * repeat.
 */
package app.core;

public abstract class DelayedTask2 implements Runnable {
    public long delayMillis;
    public boolean repeating;

    public DelayedTask2(long delayMillis, boolean repeating) {
        this.delayMillis = delayMillis;
        this.repeating = repeating;
    }
}

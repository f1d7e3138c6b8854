/*
 * TaskQueue subclass that adds one mutable public long, value, which starts at 0.
 */
package app.core;

public final class TimedValue extends TaskQueue {
    public long value;
}

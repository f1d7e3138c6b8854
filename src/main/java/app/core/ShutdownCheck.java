package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** The event loop a DelayedTask is scheduled on; updater reads its completed flag (non-zero once shut down). */
public class ShutdownCheck {
    public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(ShutdownCheck.class, "_isCompleted$volatile");
    private volatile int _isCompleted$volatile;
}

package app.core;

import kotlin.jvm.functions.Function1;

/**
 * An uncaught-exception handler that hands the error to handler first, then to the handler that
 * was the default before (when there was one).
 */
public final class ChainedExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Function1 handler;
    public final Thread.UncaughtExceptionHandler previous;

    public ChainedExceptionHandler(Function1 handler, Thread.UncaughtExceptionHandler previous) {
        this.handler = handler;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        try {
            this.handler.invoke(error);
        } catch (Throwable ignored) {
        }
        if (this.previous != null) {
            this.previous.uncaughtException(thread, error);
        }
    }
}

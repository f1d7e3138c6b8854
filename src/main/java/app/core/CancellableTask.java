package app.core;

import java.util.concurrent.CancellationException;

/** A running task that can be cancelled (SessionManager.reset cancels the sleep timer with it). */
public interface CancellableTask {
    void cancel(CancellationException cause);
}

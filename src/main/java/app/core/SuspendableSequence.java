/*
 * Contract for a cancellable source read by suspending, by polling with tryReceive, or through a
 * SequenceIterator.
 */
package app.core;

import java.util.concurrent.CancellationException;

public interface SuspendableSequence {
    Object awaitSuspend(kotlin.coroutines.Continuation composeLambda);

    void cancel(CancellationException cancellationException);

    SequenceIterator iterator();

    Object tryReceive();
}

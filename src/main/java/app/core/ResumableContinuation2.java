/*
 * Continuation extended with cancellation by cause, a direct resume, and a
 * tryResume/completeResume pair that each take a value and a Function3.
 */
package app.core;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;

public interface ResumableContinuation2 extends Continuation {
    boolean cancel(Throwable th);

    void completeResume(Object obj, Function3 function3);

    void resume(Object obj);

    kotlinx.coroutines.internal.Symbol tryResume(Object obj, Function3 function3);
}

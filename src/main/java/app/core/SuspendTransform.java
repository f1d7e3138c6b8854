/*
 * Single-method contract that maps a SuspendCallback to a result under a coroutine continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;

public interface SuspendTransform {
    Object transform(SuspendCallback suspendCallback, Continuation continuationCallback);
}

/*
 * A single-method callback that takes one argument and a Continuation and returns an Object.
 */
package app.core;
import kotlin.coroutines.Continuation;

public interface SuspendCallback {
    Object execute(Object obj, Continuation continuation);
}

/*
 * Lets callers ask which ways a scrollable position can move and whether it is scrolling, move it
 * by a float delta, and start a fling with a priority.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/** What ScrollState2 implements: a scrollable position. */
public interface ScrollBehavior {
    boolean hasPrevious();

    boolean isInProgress();

    boolean hasNext();

    float scroll(float delta);

    Object fling(androidx.compose.foundation.MutatePriority priority, Function2 function2, ContinuationImpl continuationImpl);
}

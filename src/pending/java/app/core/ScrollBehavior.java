package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/** What ScrollState2 implements: a scrollable position. */
public interface ScrollBehavior {
    boolean hasPrevious();

    boolean isInProgress();

    boolean hasNext();

    float scroll(float delta);

    Object fling(ScrollPriority priority, Function2 function2, ContinuationImpl continuationImpl);
}

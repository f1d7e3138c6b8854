package app.core;

import kotlin.coroutines.Continuation;

/** GUESS: the suspend function a SuspendContinuation3 resumes: run(argument, continuation). */
public interface CoroutineOwner {
    Object run(Object argument, Continuation continuation);
}

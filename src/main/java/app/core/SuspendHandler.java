package app.core;

import kotlin.coroutines.Continuation;

/** GUESS: the suspend function a ContinuationState2 resumes: handle(argument, continuation). */
public interface SuspendHandler {
    Object handle(Object argument, Continuation continuation);
}

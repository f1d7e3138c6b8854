package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** GUESS: the suspend state machine ResultContinuation re-enters on resume. */
public interface StateMachine {
    Object continueSuspend(ContinuationImpl continuation);
}

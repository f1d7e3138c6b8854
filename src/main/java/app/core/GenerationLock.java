package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The one-round-at-a-time guard of question generation: state is 1 while a round runs. A round
 * starts with state.compareAndSet(0, 1) (QuestionGenerator, QuizSheet's generate actions); acquire,
 * called by the round's completion (QuizGenerator2), sets it back to 0 (the first commit's name; it
 * releases). GenerationTracker.finish is the same release.
 */
public final class GenerationLock {
    public static final GenerationLock INSTANCE = new GenerationLock();

    public final AtomicInteger state = new AtomicInteger(0);

    private GenerationLock() {
    }

    /** Ends the running round (releases the lock). */
    public static void acquire() {
        INSTANCE.state.set(0);
    }
}

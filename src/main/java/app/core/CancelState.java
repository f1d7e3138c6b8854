package app.core;

/**
 * GUESS: the outcome type ErrorState belongs to; ErrorState is the only implementation in the code.
 */
public interface CancelState {
}

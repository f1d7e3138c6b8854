package app.core;

/** GUESS: written from its only caller (PendingState.owner); the class body is absent in the first commit. */
public class CompositionHandle {
}

package app.core;

/**
 * GUESS: the listener ChangeListener extends; it declares nothing of its own.
 */
public interface Listener5 {
}

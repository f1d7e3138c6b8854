package app.core;

/**
 * GUESS: the value ChangeListener.onChange receives; no member is used.
 */
public interface Listener6 {
}

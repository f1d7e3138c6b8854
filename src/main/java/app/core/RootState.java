package app.core;

/** GUESS: the root a StateHolder supplies; no member of it is called. */
public interface RootState {
}

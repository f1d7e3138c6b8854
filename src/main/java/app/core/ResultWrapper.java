package app.core;

/** GUESS: the value ResultHolder2 keeps; no caller reads a member of it. */
public interface ResultWrapper {
}

package app.core;

/** GUESS: the value a PendingValueHolder holds while something is pending; no caller reads a member of it. */
public class PendingToken {
}

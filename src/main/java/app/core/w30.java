package app.core;

/**
 * GUESS: the base class of AbstractPanel; no member is used.
 */
public abstract class w30 {
}

package app.core;

/**
 * GUESS: the command CommandHandler.handle receives; no member is used.
 */
public interface Command {
}

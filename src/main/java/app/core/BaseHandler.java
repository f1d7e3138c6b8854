package app.core;

/**
 * GUESS: the handler CommandHandler extends; it declares nothing of its own.
 */
public interface BaseHandler {
}

package app.core;

/**
 * GUESS: what ResultProvider asks for a result; result() is the only member called.
 */
public interface ResultSource {
    Object result();
}

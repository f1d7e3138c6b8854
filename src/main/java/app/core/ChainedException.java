/*
 * Exception that carries a message and a cause, both handed to BaseException.
 */
package app.core;

public final class ChainedException extends BaseException {
    public ChainedException(String str, Exception exc) {
        super(str, exc);
    }
}
